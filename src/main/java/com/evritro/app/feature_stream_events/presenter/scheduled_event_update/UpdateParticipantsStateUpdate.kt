/*
 * Lifts a transform on participants state to the whole screen state: it applies the function to
 * the current participants and copies the result back. All other fields are left untouched.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.UpdateScheduledStreamState
import app.stream.participants.EventParticipantsState

class UpdateParticipantsStateUpdate(
    private val transform: (EventParticipantsState) -> EventParticipantsState,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(eventParticipantsState = transform(it.eventParticipantsState))
    }
}
