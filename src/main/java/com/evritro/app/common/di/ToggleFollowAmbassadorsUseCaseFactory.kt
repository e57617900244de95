/*
 * Provides ToggleFollowAmbassadorsUseCase with a cache and separate follow and unfollow
 * dependencies. Each is fetched from the scope using the type of the named parameter it fills.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object ToggleFollowAmbassadorsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ToggleFollowAmbassadorsUseCase(
            cache = scope.get(),
            followProfile = scope.get(),
            unfollowProfile = scope.get(),
        )
    }
}
