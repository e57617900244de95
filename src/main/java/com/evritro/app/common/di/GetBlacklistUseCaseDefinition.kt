/*
 * Builds GetBlacklistUseCase for Koin from three dependencies looked up in the scope by type; a
 * missing definition for any of them makes scope.get() throw.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetBlacklistUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBlacklistUseCaseDefinition : (Scope, ParametersHolder) -> GetBlacklistUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetBlacklistUseCase {
        return GetBlacklistUseCase(
            scope = scope.get(),
            repository = scope.get(),
            cache = scope.get()
        )
    }
}
