/*
 * Koin factory building an AuthInterceptor from ProviderWrapper with second argument 1, the
 * counterpart to ApiModuleSingle1, which uses TokenProvider and 0.
 */
package com.evritro.app.common.di

import auth.AuthInterceptor
import org.koin.core.scope.Scope
import app.userdata.ProviderWrapper
import org.koin.core.parameter.ParametersHolder

internal object ApiModuleSingle2 : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(single: Scope, it: ParametersHolder): AuthInterceptor {
        return AuthInterceptor(single.get<ProviderWrapper>(ProviderWrapper::class), 1)
    }
}
