package com.evritro.app.feature_auth.presenter.pass_reset

/**
 * Events of the password change request; its results are GalraTra.AuthState.
 */
interface RequestPasswordChangeEvent {
    object Loading : RequestPasswordChangeEvent
}
