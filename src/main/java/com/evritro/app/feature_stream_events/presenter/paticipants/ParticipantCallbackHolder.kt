package com.evritro.app.feature_stream_events.presenter.paticipants

import app.stream.participants.ParticipantAction

/** Holds the one listener of an EventParticipantsView; null until the screen sets it. */
class ParticipantCallbackHolder {
    var callback: ((ParticipantAction) -> Unit)? = null
}
