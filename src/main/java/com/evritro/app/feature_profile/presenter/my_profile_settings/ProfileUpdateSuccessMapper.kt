package com.evritro.app.feature_profile.presenter.my_profile_settings

import profileui.ProfileUpdateSuccess

/**
 * Maps a successful profile update to the ProfileUpdateSuccess event.
 */
internal object ProfileUpdateSuccessMapper {
    operator fun invoke(value: Unit) = ProfileUpdateSuccess
}
