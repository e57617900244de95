/*
 * Builds a Retrofit instance for the fixed 100ms API host over the client qualified as 100ms, with
 * the Result call adapter and the shared converter factory. It is returned as Any.
 */
package com.evritro.app.common.di

import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object ApiModuleSingle16 : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any {
        val retrofit = Retrofit.Builder()
        // A host without a path still has the root path "/", so relative endpoint paths resolve
        // against the host root.
        retrofit.baseUrl("https://api.100ms.live")
        retrofit.client(single.get<OkHttpClient>(OkHttpClient::class, StringQualifier("100ms")))
        retrofit.addCallAdapterFactory(ResultCallAdapterFactory.create())
        retrofit.addConverterFactory(single.get<Converter.Factory>(Converter.Factory::class))
        return retrofit.build()
    }
}
