/*
 * Builds GetProfilePostsPagesUseCase for Koin from four scope lookups, among them a feed
 * repository, a cache and a cache key factory, each resolved by its constructor parameter type.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.GetProfilePostsPagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetProfilePostsPagesUseCaseDefinition : (Scope, ParametersHolder) ->  GetProfilePostsPagesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetProfilePostsPagesUseCase {
        return GetProfilePostsPagesUseCase(
            scope = scope.get(),
            feedRepo = scope.get(),
            cache = scope.get(),
            cacheKeyFactory = scope.get()
        )
    }
}
