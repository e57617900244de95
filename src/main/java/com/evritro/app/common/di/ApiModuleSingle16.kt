package com.evritro.app.common.di

import adapters.CallAdapters
import conversion.ConverterFactory
import httpclient.HttpClient
import java.util.ArrayList
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier
import rest.RestBuilder

internal object ApiModuleSingle16 : (Scope, InjectedParameters) -> Any {
    override fun invoke(single: Scope, it: InjectedParameters): Any {
        val retrofit = RestBuilder(3)
        retrofit.baseUrl("https://api.100ms.live")
        // Uses the client qualified as 100ms with call adapters and the shared converter. The base
        // URL is fixed here rather than taken from TokenProvider.
        retrofit.client = single.b(null, HttpClient::class, NameQualifier("100ms")) as HttpClient
        retrofit.addCallAdapterFactory(CallAdapters.create())
        (retrofit.converterFactories as ArrayList<Any?>).add(single.b(null, ConverterFactory::class, null) as ConverterFactory)
        return retrofit.build()
    }
}
