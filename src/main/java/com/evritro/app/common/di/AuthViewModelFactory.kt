/*
 * Creates an AuthViewModel for Koin with a ConfirmEmailUseCase resolved from the current scope,
 * and ignores any passed parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.ConfirmEmailUseCase
import auth.AuthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthViewModelFactory: Scope.(ParametersHolder) -> AuthViewModel = {
    AuthViewModel(get<ConfirmEmailUseCase>())
}
