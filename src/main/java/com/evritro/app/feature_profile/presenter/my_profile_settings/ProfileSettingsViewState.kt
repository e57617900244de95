package com.evritro.app.feature_profile.presenter.my_profile_settings

/** The screen's state: loading and the bio being edited. */
typealias ProfileSettingsViewState = app.profile.ui.ProfileSettingsViewState
