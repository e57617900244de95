package com.evritro.app.feature_profile.presenter.notification_settings

import com.evritro.app.feature_profile.domain.model.NotificationsSettings

/** settings: the switches to show, null until they are known. */
data class NotificationSettingsState(
    val loading: Boolean = false,
    val settings: NotificationsSettings? = null,
)
