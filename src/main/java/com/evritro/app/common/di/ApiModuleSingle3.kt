/*
 * Builds an ApiKeyProvider from the scope's SecretsProvider with second argument 1.
 * ApiModuleSingle4 builds the same type and differs only in passing 0.
 */
package com.evritro.app.common.di

import apikeys.ApiKeyProvider
import com.evritro.app.common.resources.SecretsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle3 : (Scope, ParametersHolder) -> ApiKeyProvider {
    override fun invoke(single: Scope, it: ParametersHolder): ApiKeyProvider {
        return ApiKeyProvider(single.get<SecretsProvider>(SecretsProvider::class), 1)
    }
}
