package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.User

class RemoveLeadPhotographerMutator(
    private val user: User
) : (EventParticipantsState) -> EventParticipantsState {

    override operator fun invoke(state: EventParticipantsState): EventParticipantsState {
        // Only remove if the lead photographer matches the user
        return if (state.leadPhotographer?.user == user) {
            state.copy(leadPhotographer = null)
        } else {
            // If no match, return state unchanged
            state
        }
    }
}
