/*
 * Koin factory that builds an AuthInterceptor from the scope's TokenProvider with the fixed second
 * argument 0, while ApiModuleSingle2 passes ProviderWrapper and 1.
 */
package com.evritro.app.common.di

import auth.AuthInterceptor
import auth.TokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle1 : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(single: Scope, it: ParametersHolder): AuthInterceptor {
        return AuthInterceptor(single.get<TokenProvider>(TokenProvider::class), 0)
    }
}
