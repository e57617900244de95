/*
 * Koin definition for GetProfileUseCase: broadcastRepo and profileRepository are resolved from the
 * scope by their declared types, together with scope; the parameters holder goes unused.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.GetProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProfileUseCaseDefinition : (Scope, ParametersHolder) -> GetProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetProfileUseCase {
        return GetProfileUseCase(
            scope = scope.get(),
            broadcastRepo = scope.get(),
            profileRepository = scope.get()
        )
    }
}
