package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.state.RegistrationEvent

/**
 * One-off events of the profile settings screen. Not sealed: the handlers' events (CommonError,
 * LogoutSuccess, ...) live in other packages and extend these types.
 */
abstract class ProfileSettingsViewEvent : RegistrationEvent {
    /** Saved: the screen closes and the profile opens. */
    data object Done : ProfileSettingsViewEvent()

    /** The avatar changed: its cached picture is dropped so the new one loads. */
    data object ClearImage : ProfileSettingsViewEvent()

    data object Back : ProfileSettingsViewEvent()

    /** Results shown on the form; each one enables the controls again. */
    abstract class NotificationUiEvent : ProfileSettingsViewEvent() {
        data object Done : NotificationUiEvent()
        data object InstagramError : NotificationUiEvent()
        data object TikTokError : NotificationUiEvent()
        data object PersonalLinkError : NotificationUiEvent()
        data class ShowToast(val message: String) : NotificationUiEvent()
        data class ErrorToast(val message: String) : NotificationUiEvent()
    }
}
