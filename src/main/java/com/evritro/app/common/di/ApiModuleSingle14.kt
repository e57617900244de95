package com.evritro.app.common.di

import adapters.CallAdapters
import auth.TokenProvider
import conversion.ConverterFactory
import httpclient.HttpClient
import java.util.ArrayList
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier
import rest.RestBuilder

internal object ApiModuleSingle14 : (Scope, InjectedParameters) -> Any {
    override fun invoke(single: Scope, it: InjectedParameters): Any {
        val token = (single.b(null, TokenProvider::class, null) as TokenProvider).token()
        val retrofit = RestBuilder(3)
        retrofit.baseUrl(token)
        // Same steps as ApiModuleSingle13, except that it uses the client qualified as Api and
        // adds no DefaultConverterFactory ahead of the shared converter.
        retrofit.client = single.b(null, HttpClient::class, NameQualifier("Api")) as HttpClient
        retrofit.addCallAdapterFactory(CallAdapters.create())
        (retrofit.converterFactories as ArrayList<Any?>).add(single.b(null, ConverterFactory::class, null) as ConverterFactory)
        return retrofit.build()
    }
}
