package GalraTra

import com.evritro.app.feature_auth.presenter.pass_reset.ConfirmPasswordChangeEvent

/**
 * Outcome of a password change that the form shows: on the code field, on the password fields or
 * as a toast.
 */
sealed class AuthResult : ConfirmPasswordChangeEvent
