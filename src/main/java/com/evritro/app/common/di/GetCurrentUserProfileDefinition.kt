/*
 * Koin definition for GetCurrentUserProfile: repo and profileRepository are separate constructor
 * arguments, each resolved from the scope by its own declared type, alongside scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentUserProfileDefinition: (Scope, ParametersHolder) -> GetCurrentUserProfile {
    override fun invoke(scope: Scope, params: ParametersHolder): GetCurrentUserProfile {
        return GetCurrentUserProfile(
            scope = scope.get(),
            repo = scope.get(),
            profileRepository = scope.get()
        )
    }

}
