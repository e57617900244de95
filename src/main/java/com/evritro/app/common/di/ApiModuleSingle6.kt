/*
 * Builds an OkHttpClient that runs the authentication interceptor and then the logging one, with
 * 30-second connect and read timeouts.
 */
package com.evritro.app.common.di

import auth.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle6 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(single: Scope, it: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the logger sees each
        // request after AuthInterceptor has handled it.
        builder.interceptors().add(single.get<Interceptor>(AuthInterceptor::class))
        builder.interceptors().add(single.get<Interceptor>(HttpLoggingInterceptor::class))
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        
        return builder.build()
    }
}
