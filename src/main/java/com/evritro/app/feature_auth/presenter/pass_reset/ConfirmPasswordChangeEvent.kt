package com.evritro.app.feature_auth.presenter.pass_reset

/**
 * Events of the password change form; the results of the request are GalraTra.AuthResult.
 */
interface ConfirmPasswordChangeEvent {
    object Loading : ConfirmPasswordChangeEvent
    object LogoutComplete : ConfirmPasswordChangeEvent
}
