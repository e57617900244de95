/*
 * Marks a stream's notifications read, then clears loading on success or reports the failure
 * through onLoadError.
 */
package com.evritro.app.feature_notifications.presenter

internal suspend fun NotificationsViewModel.acceptStreamInviteCoroutine(streamId: String) {
    markNotificationsRead(streamId)
        .onSuccess {
            updateState(isLoading = false)
        }
        .onFailure {
            onLoadError(it)
        }
}
