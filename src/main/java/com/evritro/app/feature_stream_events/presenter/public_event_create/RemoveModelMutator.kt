/*
 * Removes the user from the models list by matching user id, not by object equality. Every entry
 * with that id is dropped, and an absent user leaves the contents as they were.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.User

class RemoveModelMutator(private val user: User) : (EventParticipantsState) -> EventParticipantsState {

    override operator fun invoke(state: EventParticipantsState): EventParticipantsState {
        val updatedModels = state.models.filter { it.user.id != user.id }
        return state.copy(models = updatedModels)
    }
}
