/*
 * Builds a Retrofit instance over the client qualified as Auth, taking its base URL from
 * TokenProvider.token(). It is returned as Any, so callers must cast it to Retrofit.
 */
package com.evritro.app.common.di

import auth.TokenProvider
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object ApiModuleSingle13 : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any {
        val token = single.get<TokenProvider>(TokenProvider::class).token()
        val retrofit = Retrofit.Builder()
        // token() is read once, when this factory runs. Retrofit's baseUrl throws
        // IllegalArgumentException if the string is not a valid HTTP or HTTPS URL.
        retrofit.baseUrl(token)
        retrofit.client(single.get<OkHttpClient>(OkHttpClient::class, StringQualifier("Auth")))
        // Lets service methods declare Kotlin Result return types instead of Call.
        retrofit.addCallAdapterFactory(ResultCallAdapterFactory.create())
        // ScalarsConverterFactory is added before the shared Converter.Factory, so it comes first
        // in the list. The other builders add only the shared one.
        retrofit.addConverterFactory(ScalarsConverterFactory.create())
        retrofit.addConverterFactory(single.get<Converter.Factory>(Converter.Factory::class))
        return retrofit.build()
    }
}
