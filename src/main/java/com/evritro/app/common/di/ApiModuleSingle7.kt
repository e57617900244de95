/*
 * Builds an OkHttpClient that chains the authentication interceptor, the interceptor qualified as
 * Api, and the logger, in that order. It keeps the 30-second connect and read timeouts but adds
 * 120-second call and write limits.
 */
package com.evritro.app.common.di

import auth.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ApiModuleSingle7 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(single: Scope, it: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(single.get<Interceptor>(AuthInterceptor::class))
        builder.interceptors().add(single.get<Interceptor>(Interceptor::class, StringQualifier("Api")))
        builder.interceptors().add(single.get<Interceptor>(HttpLoggingInterceptor::class))
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        // callTimeout covers the whole call, including redirects and retries. A slow exchange can
        // therefore fail at 120 seconds even when each single read stays under 30.
        builder.callTimeout(120L, unit)
        builder.writeTimeout(120L, unit)
        
        return builder.build()
    }
}
