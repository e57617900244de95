package com.evritro.app.feature_connections.presenter.ambassadors

/**
 * Wraps the throwable that caused the list to fail.
 */
data class Error(val exception: Throwable) : AmbassadorsListContract
