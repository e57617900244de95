package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_profile.domain.usecase.UpdateMyProfileUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateProfilePictureUseCase
import com.evritro.app.feature_profile.presenter.my_profile_settings.MyProfileSettingsViewModel
import org.koin.core.scope.Scope

internal object MyProfileSettingsViewModelDefinition : Function2<Scope, Ob.a_2, MyProfileSettingsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): MyProfileSettingsViewModel {
        val getCurrentUserProfile: GetCurrentUserProfile =
            p1.b(null, GetCurrentUserProfile::class, null)
        val updateProfilePictureUseCase: UpdateProfilePictureUseCase =
            p1.b(null, UpdateProfilePictureUseCase::class, null)
        val updateMyProfile: UpdateMyProfileUseCase =
            p1.b(null, UpdateMyProfileUseCase::class, null)

        val logoutUseCase: LogoutUseCase =
            p1.b(null, LogoutUseCase::class, null)

        // Positional: profile lookup, picture update, profile update, then logout; the order must
        // match MyProfileSettingsViewModel's constructor.
        return MyProfileSettingsViewModel(
            getCurrentUserProfile,updateProfilePictureUseCase,updateMyProfile, logoutUseCase
        )
    }
}
