package GalraTra

import com.evritro.app.feature_auth.presenter.pass_reset.RequestPasswordChangeEvent

/**
 * Outcome of a password change request: the code was sent to the email, or the error to show.
 */
sealed interface AuthState : RequestPasswordChangeEvent
