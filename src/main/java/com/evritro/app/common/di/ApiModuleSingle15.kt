package com.evritro.app.common.di

import conversion.ConverterFactory
import httpclient.HttpClient
import java.util.ArrayList
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier
import rest.RestBuilder

internal object ApiModuleSingle15 : (Scope, InjectedParameters) -> Any {
    override fun invoke(single: Scope, it: InjectedParameters): Any {
        val retrofit = RestBuilder(3)
        retrofit.baseUrl("https://api.mux.com")
        // Unlike the other builders, no call adapter factory is added. The client qualified as Mux
        // and the shared converter are used.
        retrofit.client = single.b(null, HttpClient::class, NameQualifier("Mux")) as HttpClient
        (retrofit.converterFactories as ArrayList<Any?>).add(single.b(null, ConverterFactory::class, null) as ConverterFactory)
        return retrofit.build()
    }
}
