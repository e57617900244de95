/*
 * One-off events of the content settings screen: show an error message, or go back.
 */
package com.evritro.app.feature_profile.presenter.content_settings

sealed interface ContentSettingsEvent {

    data class ShowError(val message: String) : ContentSettingsEvent

    data object NavigateUp : ContentSettingsEvent
}
