/*
 * Koin definition for UnfollowProfileUseCase that resolves connectionsRepository and scope from
 * the calling Koin scope by their declared types and leaves the passed parameters unread.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.UnfollowProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnfollowProfileUseCaseDefinition: (Scope, ParametersHolder) -> UnfollowProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UnfollowProfileUseCase {
        return UnfollowProfileUseCase(
            connectionsRepository = scope.get(),
            scope = scope.get()
        )
    }
}
