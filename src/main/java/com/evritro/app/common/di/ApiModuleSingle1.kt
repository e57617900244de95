package com.evritro.app.common.di

import auth.AuthInterceptor
import auth.TokenProvider
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle1 : (Scope, InjectedParameters) -> AuthInterceptor {
    override fun invoke(single: Scope, it: InjectedParameters): AuthInterceptor {
        // Built from TokenProvider with flag 0; ApiModuleSingle2 builds the same type from
        // ProviderWrapper instead.
        return AuthInterceptor(single.b(null, TokenProvider::class, null) as TokenProvider, 0)
    }
}
