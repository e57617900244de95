package app.profile.ui

import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent

/**
 * Sent by the profile settings screen when the logout failed.
 */
data object LogoutFailure : ProfileSettingsViewEvent()
