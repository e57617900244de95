/*
 * Builds a Retrofit instance over the client qualified as S3 with a localhost base URL, adding the
 * Result call adapter but no converter factory.
 */
package com.evritro.app.common.di

import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiModuleSingle17 : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any {
        val retrofit = Retrofit.Builder()
        // With this base, relative paths resolve to localhost. Only endpoints given as absolute
        // URLs reach another host.
        retrofit.baseUrl("http://localhost/")
        retrofit.client(single.get<OkHttpClient>(OkHttpClient::class, StringQualifier("S3")))
        retrofit.addCallAdapterFactory(ResultCallAdapterFactory.create())
        // With no converter factory, only Retrofit's built-in body types, such as ResponseBody,
        // RequestBody and Unit, can be used.
        return retrofit.build()
    }
}
