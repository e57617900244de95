/*
 * Builds an ApiKeyProvider from the scope's SecretsProvider with second argument 0.
 * ApiModuleSingle3 builds the same type and differs only in passing 1.
 */
package com.evritro.app.common.di

import apikeys.ApiKeyProvider
import com.evritro.app.common.resources.SecretsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle4 : (Scope, ParametersHolder) -> ApiKeyProvider {
    override fun invoke(single: Scope, it: ParametersHolder): ApiKeyProvider {
        return ApiKeyProvider(single.get<SecretsProvider>(SecretsProvider::class), 0)
    }
}
