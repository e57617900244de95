/*
 * Removes a user from the view model's stream promoters. On success only the participants state is
 * reloaded; on failure loading is cleared and the error is sent as an event.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import com.evritro.app.common.models.domain.User
import app.events.ui.ErrorState

class RemovePromoterAction(
    private val viewModel: UpdateScheduledStreamViewModel,
    private val user: User,
) {
    suspend operator fun invoke() {
        viewModel.userRepository.removePromoter(
            streamId = viewModel.streamId,
            promoterId = user.id
        ).onSuccess {
            viewModel.loadEvent(updateParticipants = true)
        }.onFailure {
            viewModel.setLoading(false)
            viewModel.sendEvent(ErrorState(it))
        }
    }
}
