package com.evritro.app.feature_profile.presenter.content_settings

/** checked: the not-safe-content switch's value to show, null to leave the switch as it is. */
data class ContentSettingsState(
    val checked: Boolean? = null,
    val loading: Boolean = false,
)
