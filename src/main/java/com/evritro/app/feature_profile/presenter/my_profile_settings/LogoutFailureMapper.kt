package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.ui.LogoutFailure

/**
 * Maps any logout error to the single LogoutFailure event, whatever the throwable.
 */
internal object LogoutFailureMapper {
    operator fun invoke(error: Throwable) = LogoutFailure
}
