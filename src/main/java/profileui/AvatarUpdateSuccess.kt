package profileui

import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent

/**
 * Sent once a new profile picture has been set as the avatar: the cached picture is dropped.
 */
val AvatarUpdateSuccess: ProfileSettingsViewEvent get() = ProfileSettingsViewEvent.ClearImage
