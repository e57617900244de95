/*
 * Lifts a transform on EventParticipantsState, such as the participant mutators here, into a
 * transform on CreatePublicStreamState. It applies the transform to the nested
 * eventParticipantsState and copies the result back.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState
import app.stream.participants.EventParticipantsState

class UpdateParticipantsStateMutator(private val transform: (EventParticipantsState) -> EventParticipantsState) :
    (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        val updatedParticipantsState = transform(state.eventParticipantsState)
        return state.copy(eventParticipantsState = updatedParticipantsState)
    }
}
