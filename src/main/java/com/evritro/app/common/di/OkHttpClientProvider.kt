/*
 * Builds an OkHttpClient for Koin: it fetches the "100ms"-qualified Interceptor and the
 * HttpLoggingInterceptor from the calling scope, adds them as application interceptors, and sets
 * 30-second timeouts.
 */
package com.evritro.app.common.di

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object OkHttpClientProvider : (Scope, ParametersHolder) -> OkHttpClient {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.interceptors().apply {
            // Interceptors run in the order added, so the "100ms" interceptor sees each request
            // before the HttpLoggingInterceptor one does.
            this += scope.get<Interceptor>(qualifier = StringQualifier("100ms"))
            this += scope.get<HttpLoggingInterceptor>()
        }
        // Connect and read each get 30 seconds; the write and call timeouts are left at the
        // builder's defaults.
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        return builder.build()
    }
}
