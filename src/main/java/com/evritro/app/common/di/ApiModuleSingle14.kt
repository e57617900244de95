package com.evritro.app.common.di

import auth.TokenProvider
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

internal object ApiModuleSingle14 : (Scope, ParametersHolder) -> Any {
    override fun invoke(single: Scope, it: ParametersHolder): Any {
        val token = single.get<TokenProvider>(TokenProvider::class).token()
        val retrofit = Retrofit.Builder()
        retrofit.baseUrl(token)
        // Same steps as ApiModuleSingle13, except that it uses the client qualified as Api and
        // adds no ScalarsConverterFactory ahead of the shared converter.
        retrofit.client(single.get<OkHttpClient>(OkHttpClient::class, StringQualifier("Api")))
        retrofit.addCallAdapterFactory(ResultCallAdapterFactory.create())
        retrofit.addConverterFactory(single.get<Converter.Factory>(Converter.Factory::class))
        return retrofit.build()
    }
}
