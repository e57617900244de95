package com.evritro.app.common.di

import adapters.CallAdapters
import httpclient.HttpClient
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier
import rest.RestBuilder

internal object ApiModuleSingle17 : (Scope, InjectedParameters) -> Any {
    override fun invoke(single: Scope, it: InjectedParameters): Any {
        val retrofit = RestBuilder(3)
        // Unlike the other builders, no converter factory is added. Requests use the client
        // qualified as S3.
        retrofit.baseUrl("http://localhost/")
        retrofit.client = single.b(null, HttpClient::class, NameQualifier("S3")) as HttpClient
        retrofit.addCallAdapterFactory(CallAdapters.create())
        return retrofit.build()
    }
}
