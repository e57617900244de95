/*
 * Builds a Retrofit instance against the fixed Mux API host, using the client qualified as Mux and
 * the shared converter. No call adapter is added, so service methods keep Retrofit's default
 * return types.
 */
package com.evritro.app.common.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object ApiModuleSingle15 : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any {
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl("https://api.mux.com")
        retrofit.client(single.get<OkHttpClient>(OkHttpClient::class, StringQualifier("Mux")))
        retrofit.addConverterFactory(single.get<Converter.Factory>(Converter.Factory::class))
        return retrofit.build()
    }
}
