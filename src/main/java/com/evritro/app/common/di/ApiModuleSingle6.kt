package com.evritro.app.common.di

import auth.AuthInterceptor
import httpclient.ClientBuilder
import httpclient.HttpClient
import httpclient.RequestInterceptor
import java.util.concurrent.TimeUnit
import logging.LoggingInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle6 : (Scope, InjectedParameters) -> HttpClient {
    override fun invoke(single: Scope, it: InjectedParameters): HttpClient {
        val builder = ClientBuilder()
        // Interceptors stay in the order they are added: auth first, then logging. Reordering
        // these calls changes which one comes first in the chain.
        builder.interceptors.add(single.b(null, AuthInterceptor::class, null) as RequestInterceptor)
        builder.interceptors.add(single.b(null, LoggingInterceptor::class, null) as RequestInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(unit)
        builder.readTimeout(30L, unit)
        
        return HttpClient(builder)
    }
}
