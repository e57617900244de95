/*
 * Fetches the private event whose id is the view model's stream id and writes it into screen
 * state. The flag picks how much is written: true wraps LoadEventDataParticipantsMapper in
 * UpdateParticipantsStateUpdate, so only participants change and other fields the user has edited
 * stay as they are; false replaces the whole state through LoadEventDataStateMapper.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.ErrorState

class LoadEventDataAction(
    private val viewModel: UpdateScheduledStreamViewModel,
    private val updateParticipants: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.eventRepository.getPrivateEvent(
            eventId = viewModel.streamId,
        ).onSuccess { event ->
            if (updateParticipants) {
                viewModel.mutateState(
                    UpdateParticipantsStateUpdate(
                        transform = LoadEventDataParticipantsMapper(
                            viewModel = viewModel,
                            event = event,
                        )
                    )
                )
            } else {
                viewModel.mutateState(
                    LoadEventDataStateMapper(
                        viewModel = viewModel,
                        event = event,
                    )
                )
            }
        }.onFailure {
            // A failed fetch changes no state except clearing loading, and the error goes out as a
            // one-off event.
            viewModel.setLoading(false)
            viewModel.sendEvent(ErrorState(it))
        }
    }

}
