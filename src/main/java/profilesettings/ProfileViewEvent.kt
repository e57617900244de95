package profilesettings

import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent
import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent.NotificationUiEvent

/**
 * The names under which MyProfileSettingsVm sends the results of saving; they are the events the
 * settings screen handles.
 */
object ProfileViewEvent {
    val InvalidInstagramLink: ProfileSettingsViewEvent get() = NotificationUiEvent.InstagramError
    val InvalidTiktokLink: ProfileSettingsViewEvent get() = NotificationUiEvent.TikTokError
    val InvalidPersonalSiteLink: ProfileSettingsViewEvent get() = NotificationUiEvent.PersonalLinkError
    val ProfileSavedSuccessfully: ProfileSettingsViewEvent get() = NotificationUiEvent.Done
    val ErrorSavingProfile: ProfileSettingsViewEvent get() = NotificationUiEvent.ErrorToast("Unexpected error (Update profile)")
}
