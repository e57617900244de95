package com.evritro.app.feature_stream_events.presenter.paticipants

import app.stream.participants.ParticipantAction

/** The add-model tile was tapped: the screen opens the user search for a model. */
object AddModel : ParticipantAction

/** The empty lead photographer slot was tapped: the screen opens the user search for one. */
object AddPhotographer : ParticipantAction

typealias AddModelAction = AddModel

typealias AddPhotographerAction = AddPhotographer
