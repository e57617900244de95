/*
 * Koin definition function that creates MyProfileViewModel from four unqualified scope lookups:
 * the current-profile use case, the awards check, SharedPreferenceManager and the logout use case.
 */
package com.evritro.app.common.di

import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyProfileViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Parameters from the holder are ignored, so callers cannot override any of these
        // dependencies at injection time; every dependency comes from the scope.
        return MyProfileViewModel(
            getCurrentUserProfile = p1.get(clazz = GetCurrentUserProfile::class, qualifier = null),
            checkAwardsNotEmpty = p1.get(clazz = CheckAwardsNotEmpty::class, qualifier = null),
            sharedPreferenceManager = p1.get(
                clazz = SharedPreferenceManager::class,
                qualifier = null
            ),
            logoutUseCase = p1.get(clazz = LogoutUseCase::class, qualifier = null),
        )
    }
}
