package com.evritro.app.common.di

import httpclient.ClientBuilder
import httpclient.HttpClient
import httpclient.RequestInterceptor
import java.util.concurrent.TimeUnit
import logging.LoggingInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier

internal object ApiModuleSingle8 : (Scope, InjectedParameters) -> HttpClient {
    override fun invoke(single: Scope, it: InjectedParameters): HttpClient {
        val builder = ClientBuilder()
        // This client adds no AuthInterceptor. Only the interceptor named Mux and then logging are
        // added, in that order.
        builder.interceptors.add(single.b(null, RequestInterceptor::class, NameQualifier("Mux")) as RequestInterceptor)
        builder.interceptors.add(single.b(null, LoggingInterceptor::class, null) as RequestInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(unit)
        builder.readTimeout(30L, unit)
        
        return HttpClient(builder)
    }
}
