/*
 * Turns the lead-photographer option on or off in a participants state. Turning it off also clears
 * any chosen lead photographer, while turning it on keeps the current one.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.stream.participants.EventParticipantsState

class SetShowPhotographerOptionMutator(private val showPhotographerOption: Boolean) :
    (EventParticipantsState) -> EventParticipantsState {

    override operator fun invoke(state: EventParticipantsState): EventParticipantsState {
        return state.copy(
            leadPhotographerOptionAvailable = showPhotographerOption,
            leadPhotographer = if(showPhotographerOption) state.leadPhotographer else null
        )
    }
}
