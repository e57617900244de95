/*
 * One-off events the notification settings view model sends: show a message, or close the screen.
 */
package com.evritro.app.feature_profile.presenter.notification_settings

import app.profile.settings.NotificationSettingsEvents

sealed interface NotificationSettingsEvent : NotificationSettingsEvents {

    data class ShowMessage(val message: String) : NotificationSettingsEvent

    data object NavigateBack : NotificationSettingsEvent
}
