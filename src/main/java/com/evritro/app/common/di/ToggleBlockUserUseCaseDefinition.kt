/*
 * Builds ToggleBlockUserUseCase for Koin from three scope lookups, cache, repository and scope,
 * each typed by its constructor parameter; a missing definition makes invoke throw.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToggleBlockUserUseCaseDefinition: (Scope, ParametersHolder) -> ToggleBlockUserUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleBlockUserUseCase {
        return ToggleBlockUserUseCase(
            cache = scope.get(),
            repository = scope.get(),
            scope = scope.get()
        )
    }

}
