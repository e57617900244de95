package com.evritro.app.feature_connections.presenter.ambassadors

/**
 * Asks the screen to reload the ambassadors list.
 */
object ReloadAmbassadors : AmbassadorsListContract

/**
 * Carries the failure of a follow toggle to the screen.
 */
data class ShowError(val exception: Throwable) : AmbassadorsListContract
