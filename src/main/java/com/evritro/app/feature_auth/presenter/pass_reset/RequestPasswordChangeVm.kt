/*
 * Sends the password-change request in a coroutine and reports its progress as events through the
 * channel the fragment reads: Loading first, then either SuccessMessage with the same email or
 * ErrorMessage.
 */
package com.evritro.app.feature_auth.presenter.pass_reset

import androidx.lifecycle.ViewModel
import extensions.launchInDefaultScope
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_auth.domain.usecase.RequestPasswordChangeUseCase
import GalraTra.ErrorMessage
import GalraTra.SuccessMessage

class RequestPasswordChangeVm(
    private val requestPasswordChange: RequestPasswordChangeUseCase,
) : ViewModel() {

    val events = EventChannel<RequestPasswordChangeEvent>()

    fun resetPassword(email: String) {
        launchInDefaultScope {
            events.send(RequestPasswordChangeEvent.Loading)
            requestPasswordChange(email)
                .onSuccess {
                    events.send(SuccessMessage(email))
                }
                .onFailure {
                    // A failure with a null message still yields text for the toast and the field
                    // error.
                    val errorMessage = it.message ?: "Unknown error (RESET PASSWORD)"
                    events.send(ErrorMessage(errorMessage))
                }
        }
    }
}
