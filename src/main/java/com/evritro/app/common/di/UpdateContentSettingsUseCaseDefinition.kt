/*
 * Builds UpdateContentSettingsUseCase for Koin from three scope lookups, including a sharedPrefs
 * dependency beside the repository; each is resolved by constructor parameter type and params is
 * ignored.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.UpdateContentSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateContentSettingsUseCaseDefinition : (Scope, ParametersHolder) -> UpdateContentSettingsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateContentSettingsUseCase {
        return UpdateContentSettingsUseCase(
            scope = scope.get(),
            sharedPrefs = scope.get(),
            repository = scope.get()
        )
    }
}
