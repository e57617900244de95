/*
 * Koin definition for UpdateMyProfileUseCase that resolves scope and repository from the calling
 * Koin scope by their declared types, ignoring injection parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.UpdateMyProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateMyProfileUseCaseDefinition : (Scope, ParametersHolder) -> UpdateMyProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateMyProfileUseCase {
        return UpdateMyProfileUseCase(
            scope = scope.get(),
            repository = scope.get()
        )
    }
}
