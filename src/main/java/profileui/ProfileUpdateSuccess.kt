package profileui

import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent
import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent.NotificationUiEvent

/**
 * Sent once the edited profile fields have been saved: the form reports done.
 */
val ProfileUpdateSuccess: ProfileSettingsViewEvent get() = NotificationUiEvent.Done
