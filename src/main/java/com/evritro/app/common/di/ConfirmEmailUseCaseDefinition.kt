/*
 * Koin definition for ConfirmEmailUseCase; each of the four constructor arguments is resolved from
 * the scope by its declared type, so every one needs a registered definition.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.ConfirmEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmEmailUseCaseDefinition : (Scope, ParametersHolder) -> ConfirmEmailUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmEmailUseCase {
        return ConfirmEmailUseCase(
            scope = scope.get(),
            authRepo = scope.get(),
            userDataSaver = scope.get(),
            resProvider = scope.get(),
        )
    }
}
