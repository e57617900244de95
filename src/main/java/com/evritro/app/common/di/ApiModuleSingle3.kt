package com.evritro.app.common.di

import apikeys.ApiKeyProvider
import com.evritro.app.common.resources.SecretsProvider
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle3 : (Scope, InjectedParameters) -> ApiKeyProvider {
    override fun invoke(single: Scope, it: InjectedParameters): ApiKeyProvider {
        // Differs from ApiModuleSingle4 only in the trailing argument: 1 here, 0 there, with the
        // same SecretsProvider.
        return ApiKeyProvider(single.b(null, SecretsProvider::class, null) as SecretsProvider, 1)
    }
}
