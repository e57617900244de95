package com.evritro.app.feature_auth.presenter.pass_reset

import androidx.lifecycle.ViewModel
import app.util2.launchInDefaultScope
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_auth.domain.AuthRepository

class RequestPasswordChangeVm(
    private val authRepository: AuthRepository,
) : ViewModel() {

    val events = EventChannel<RequestPasswordChangeEvent>()

    fun resetPassword(email: String) {
        launchInDefaultScope(this) {
            // Loading goes out before the request, so the screen locks input before any result;
            // the result follows on the same channel.
            events.send(RequestPasswordChangeEvent.Loading)
            authRepository.resetPassword(email)
                .onSuccess {
                    events.send(RequestPasswordChangeEvent.SuccessMessage(email))
                }
                .onFailure {
                    // Falls back to a fixed text when the failure has no message, so the shown
                    // error is never null.
                    val errorMessage = it.message ?: "Unknown error (RESET PASSWORD)"
                    events.send(RequestPasswordChangeEvent.ErrorMessage(errorMessage))
                }
        }
    }
}
