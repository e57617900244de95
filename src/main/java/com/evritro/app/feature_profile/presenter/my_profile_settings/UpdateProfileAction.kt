/*
 * Builds ProfileSettings from the held UserBio and passes them to the view model's imageUseCase,
 * returning whatever that call returns.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.parcel2.ProfileSettings
import com.evritro.app.feature_profile.domain.model.UserBio

/**
 * The bio is fixed at construction, so each invoke sends that same bio.
 */
internal class UpdateProfileAction(
    private val vm: MyProfileSettingsVm,
    private val bio: UserBio
) {
    /**
     * Copies each UserBio field into ProfileSettings under the same name.
     */
    suspend operator fun invoke() = vm.imageUseCase(
            ProfileSettings(
                name = bio.name,
                shortBio = bio.shortBio,
                personalSiteLink = bio.personalSiteLink,
                instagramLink = bio.instagramLink,
                tiktokLink = bio.tiktokLink,
                country = bio.country,
                avatar = bio.avatar,
                address = bio.address
            )
        )
}
