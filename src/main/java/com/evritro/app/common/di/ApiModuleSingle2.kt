package com.evritro.app.common.di

import auth.AuthInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import app.userdata.ProviderWrapper

internal object ApiModuleSingle2 : (Scope, InjectedParameters) -> AuthInterceptor {
    override fun invoke(single: Scope, it: InjectedParameters): AuthInterceptor {
        // Same type as ApiModuleSingle1, but built from ProviderWrapper with flag 1 instead of 0.
        return AuthInterceptor(single.b(null, ProviderWrapper::class, null) as ProviderWrapper, 1)
    }
}
