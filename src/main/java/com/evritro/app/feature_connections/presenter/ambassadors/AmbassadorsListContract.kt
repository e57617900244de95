package com.evritro.app.feature_connections.presenter.ambassadors

import app.profile.state.RegistrationEvent

/**
 * The events of the ambassadors list screen.
 */
sealed interface AmbassadorsListContract : RegistrationEvent {

    /**
     * Asks the screen to reload the ambassadors list.
     */
    object Refresh : AmbassadorsListContract

/**
 * Wraps the throwable that caused the list to fail.
 */
data class ErrorState(val exception: Throwable) : AmbassadorsListContract
}
