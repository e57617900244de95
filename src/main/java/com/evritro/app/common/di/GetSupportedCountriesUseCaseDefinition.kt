/*
 * Supplies Koin with a GetSupportedCountriesUseCase built from two scope lookups; because params
 * is ignored, every call resolves the same definitions whatever injection parameters are passed.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSupportedCountriesUseCaseDefinition : (Scope, ParametersHolder) -> GetSupportedCountriesUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSupportedCountriesUseCase {
        return GetSupportedCountriesUseCase(
            scope = scope.get(),
            repository = scope.get()
        )
    }
}
