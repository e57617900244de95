/*
 * Runs a password change in one coroutine per call and reports each step on events. Loading is
 * sent first. Then comes a mismatch message, LogoutComplete after the change and the logout both
 * ran, or the failure's message wrapped by exception type.
 */
package GalraTra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.R
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_auth.domain.AuthException
import com.evritro.app.feature_auth.domain.model.ConfirmPasswordChangeParams
import com.evritro.app.feature_auth.domain.usecase.ConfirmPasswordChangeUseCase
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_auth.presenter.pass_reset.ConfirmPasswordChangeEvent
import kotlinx.coroutines.launch
import resources.ResourceProvider

/**
 * View model of the password change form: sends the code and the new password, then signs out so
 * that the user logs in again with the new password.
 */
class GalraTra(
    private val confirmPasswordChangeUseCase: ConfirmPasswordChangeUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Every outcome of confirmPasswordChange goes through this channel, Loading always first.
     */
    val events = EventChannel<ConfirmPasswordChangeEvent>()

    fun confirmPasswordChange(email: String, code: String, password: String, confirmPassword: String) {
        viewModelScope.launch {
            events.send(ConfirmPasswordChangeEvent.Loading)
            // The mismatch is caught before any request, so differing passwords never reach the
            // use case and never trigger a logout.
            if (password != confirmPassword) {
                events.send(PasswordMessage(resourceProvider.getString(R.string.password_not_matching)))
                return@launch
            }
            confirmPasswordChangeUseCase(ConfirmPasswordChangeParams(email, password, code))
                .onSuccess {
                    // LogoutComplete is sent only after logoutUseCase returns, and the logout's
                    // own result is not checked.
                    logoutUseCase()
                    events.send(ConfirmPasswordChangeEvent.LogoutComplete)
                }
                .onFailure { e ->
                    val message = e.message ?: "Unknown error (CHANGE PASSWORD)"
                    // Verification and VerificationCode errors become VerificationMessage,
                    // Password errors PasswordMessage, any other exception CommonMessage, each
                    // carrying the exception's message or the fixed fallback when it is null.
                    events.send(
                        when (e) {
                            is AuthException.Verification,
                            is AuthException.VerificationCode -> VerificationMessage(message)
                            is AuthException.Password -> PasswordMessage(message)
                            else -> CommonMessage(message)
                        }
                    )
                }
        }
    }
}
