package com.evritro.app.common.di

import apikeys.ApiKeyProvider
import com.evritro.app.common.resources.SecretsProvider
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle4 : (Scope, InjectedParameters) -> ApiKeyProvider {
    override fun invoke(single: Scope, it: InjectedParameters): ApiKeyProvider {
        // Takes the same SecretsProvider input as ApiModuleSingle3; only the trailing 0 tells the
        // two apart.
        return ApiKeyProvider(single.b(null, SecretsProvider::class, null) as SecretsProvider, 0)
    }
}
