package com.evritro.app.common.di

import auth.AuthInterceptor
import durations.Dates
import httpclient.ClientBuilder
import httpclient.HttpClient
import httpclient.RequestInterceptor
import java.util.concurrent.TimeUnit
import logging.LoggingInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import qualifiers.NameQualifier

internal object ApiModuleSingle7 : (Scope, InjectedParameters) -> HttpClient {
    override fun invoke(single: Scope, it: InjectedParameters): HttpClient {
        val builder = ClientBuilder()
        builder.interceptors.add(single.b(null, AuthInterceptor::class, null) as RequestInterceptor)
        // The interceptor named Api sits between auth and logging. Moving this line changes where
        // it falls relative to both in the chain.
        builder.interceptors.add(single.b(null, RequestInterceptor::class, NameQualifier("Api")) as RequestInterceptor)
        builder.interceptors.add(single.b(null, LoggingInterceptor::class, null) as RequestInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(unit)
        builder.readTimeout(30L, unit)
        // Call and write timeouts are 120 seconds, two minutes, which is four times the 30-second
        // read timeout.
        builder.callTimeoutMillis = Dates.timeout("timeout", 120L, unit)
        builder.writeTimeoutMillis = Dates.timeout("timeout", 120L, unit)
        
        return HttpClient(builder)
    }
}
