/*
 * Koin definition for FollowProfileUseCase that fills both constructor arguments through
 * scope.get(), with their types inferred from the constructor; the ParametersHolder is accepted
 * but unused.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.FollowProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FollowProfileUseCaseDefinition: (Scope, ParametersHolder) -> FollowProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FollowProfileUseCase {
        return FollowProfileUseCase(
            connectionsRepository = scope.get(),
            scope = scope.get()
        )
    }
}
