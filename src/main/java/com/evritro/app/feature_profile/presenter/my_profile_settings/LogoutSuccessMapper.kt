package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.ui.LogoutSuccess

/**
 * Maps every Boolean logout result, true or false, to LogoutSuccess.
 */
internal object LogoutSuccessMapper {
    operator fun invoke(value: Boolean) = LogoutSuccess
}
