package app.profile.ui

import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent.NotificationUiEvent

/**
 * A profile settings event that reports an error with a message; like every NotificationUiEvent it
 * enables the form again.
 */
abstract class UiError : NotificationUiEvent()
