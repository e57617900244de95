/*
 * Asks the stream repository to add a user to the view model's stream as a promoter with the given
 * role, and reports the outcome back through the view model.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import app.events.ui.ErrorState

class AddPromoterAction(
    private val viewModel: UpdateScheduledStreamViewModel,
    private val user: User,
    private val role: UserRole,
) {
    suspend operator fun invoke() {
        viewModel.streamRepository.addPromoter(
            streamId = viewModel.streamId,
            promoterId = user.id,
            role = role
        ).onSuccess {
            viewModel.loadEvent(updateParticipants = true)
        }.onFailure {
            // On failure no reload runs, so loading is switched off here before the error is sent.
            viewModel.setLoading(false)
            viewModel.sendEvent(ErrorState(it))
        }
    }
}
