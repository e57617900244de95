package com.evritro.app.common.di

import adapters.CallAdapters
import auth.TokenProvider
import conversion.ConverterFactory
import conversion.DefaultConverterFactory
import httpclient.HttpClient
import java.util.ArrayList
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier
import rest.RestBuilder

/**
 * The return type is Any, so callers must cast the result to the concrete API type.
 */
internal object ApiModuleSingle13 : (Scope, InjectedParameters) -> Any {
    override fun invoke(single: Scope, it: InjectedParameters): Any {
        // The value from token() is read once here and fixed into the built object.
        val token = (single.b(null, TokenProvider::class, null) as TokenProvider).token()
        val retrofit = RestBuilder(3)
        retrofit.baseUrl(token)
        retrofit.client = single.b(null, HttpClient::class, NameQualifier("Auth")) as HttpClient
        retrofit.addCallAdapterFactory(CallAdapters.create())
        val converterFactories = retrofit.converterFactories as ArrayList<Any?>
        // DefaultConverterFactory is added before the shared ConverterFactory, so it comes first
        // in the list. The other builders add only the shared one.
        converterFactories.add(DefaultConverterFactory(2))
        converterFactories.add(single.b(null, ConverterFactory::class, null) as ConverterFactory)
        return retrofit.build()
    }
}
