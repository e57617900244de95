package com.evritro.app.common.di

import httpclient.ClientBuilder
import httpclient.HttpClient
import httpclient.RequestInterceptor
import java.util.concurrent.TimeUnit
import logging.LoggingInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle10 : (Scope, InjectedParameters) -> HttpClient {
    override fun invoke(single: Scope, it: InjectedParameters): HttpClient {
        val builder = ClientBuilder()
        // Only logging is added here, so requests through this client get neither AuthInterceptor
        // nor any named interceptor.
        builder.interceptors.add(single.b(null, LoggingInterceptor::class, null) as RequestInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(unit)
        builder.readTimeout(30L, unit)
        
        return HttpClient(builder)
    }
}
