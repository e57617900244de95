/*
 * Wraps the scope's Gson in a Retrofit GsonConverterFactory, so JSON conversion follows that
 * Gson's configuration rather than a separate instance.
 */
package com.evritro.app.common.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiModuleSingle12 : (Scope, ParametersHolder) -> GsonConverterFactory {
    override fun invoke(single: Scope, it: ParametersHolder): GsonConverterFactory {
        return GsonConverterFactory.create(single.get<Gson>(Gson::class))
    }
}
