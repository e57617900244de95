/*
 * Creates GetLocationUseCase for Koin, resolving its two constructor arguments from the calling
 * scope by type; invoke reads nothing from the passed parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_location.domain.usecase.GetLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLocationUseCaseDefinition : (Scope, ParametersHolder) -> GetLocationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetLocationUseCase {
        return GetLocationUseCase(
            scope = scope.get(),
            repository = scope.get()
        )
    }

}
