/*
 * Koin definition that builds a MyProfileSettingsViewModel from four scoped use cases: reading the
 * current profile, updating the profile picture, updating the profile and logging out.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_profile.domain.usecase.UpdateMyProfileUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateProfilePictureUseCase
import com.evritro.app.feature_profile.presenter.my_profile_settings.MyProfileSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyProfileSettingsViewModelDefinition : Function2<Scope, ParametersHolder, MyProfileSettingsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MyProfileSettingsViewModel {
        val getCurrentUserProfile: GetCurrentUserProfile =
            p1.get(GetCurrentUserProfile::class)
        val updateProfilePictureUseCase: UpdateProfilePictureUseCase =
            p1.get(UpdateProfilePictureUseCase::class)
        val updateMyProfile: UpdateMyProfileUseCase =
            p1.get(UpdateMyProfileUseCase::class)

        val logoutUseCase: LogoutUseCase =
            p1.get(LogoutUseCase::class)

        // The four values are passed positionally, so this order must follow the constructor's
        // declared parameters: profile read, picture update, profile update, then logout.
        return MyProfileSettingsViewModel(
            getCurrentUserProfile,updateProfilePictureUseCase,updateMyProfile, logoutUseCase
        )
    }
}
