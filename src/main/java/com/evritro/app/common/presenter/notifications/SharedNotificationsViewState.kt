package com.evritro.app.common.presenter.notifications

import app.profile.state.UiState

/**
 * Whether the bell shows new notifications.
 */
data class SharedNotificationsViewState(val hasNewNotifications: Boolean) : UiState {
    val hasNew: Boolean
        get() = hasNewNotifications
}
