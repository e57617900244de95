package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.ui.CommonError

/**
 * Wraps an update failure's message in CommonError, using fixed text when the message is null.
 */
internal object ProfileUpdateErrorMapper {
    operator fun invoke(error: Throwable) = CommonError(
        error.message ?: "Unexpected error (Update profile)"
    )
}
