/*
 * Runs the confirmation in a coroutine and posts Loading first. It then posts one more event:
 * Success, or an ErrorState chosen by the failure's exception type.
 */
package com.evritro.app.feature_auth.presenter.email_confirmation

import com.evritro.app.feature_auth.domain.model.ConfirmEmailParams
import com.evritro.app.feature_auth.domain.AuthException
import kotlinx.coroutines.launch

internal fun ConfirmEmailVm.confirmEmail(
    email: String,
    code: String,
) {
    launch {
        events.post(Loading)
        val result = confirmEmailUseCase(ConfirmEmailParams(
            email = email,
            code = code,
        ))
        if (result.isSuccess) events.post(Success)
        val e = result.exceptionOrNull()
        if (e != null) {
            val error: ErrorState = when (e) {
                is AuthException.Verification -> EmailError(e.message)
                is AuthException.VerificationCode -> CodeError(e.message)
                else -> ToastError(e.message ?: "Unexpected error (Verification)")
            }
            events.post(error)
        }
    }
}
