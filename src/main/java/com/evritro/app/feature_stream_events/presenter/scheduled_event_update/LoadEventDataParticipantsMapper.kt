/*
 * Builds participants state from a loaded event through the view model's toPromoterState and
 * ignores the participants state passed in; UpdateParticipantsStateUpdate puts the result into the
 * screen state.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import com.evritro.app.common.models.domain.StreamEvent
import app.stream.participants.EventParticipantsState

class LoadEventDataParticipantsMapper(
    private val viewModel: UpdateScheduledStreamViewModel,
    private val event: StreamEvent,
) : (EventParticipantsState) -> EventParticipantsState {
    override fun invoke(it: EventParticipantsState): EventParticipantsState {
        return viewModel.toPromoterState(event)
    }
}
