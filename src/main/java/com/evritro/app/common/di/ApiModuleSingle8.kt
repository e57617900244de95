/*
 * The interceptor qualified as Mux runs ahead of the logger, so logged requests already carry its
 * changes. No AuthInterceptor is added. Connect and read timeouts are 30 seconds, while call and
 * write timeouts keep OkHttp's defaults.
 */
package com.evritro.app.common.di

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ApiModuleSingle8 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(single: Scope, it: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(single.get<Interceptor>(Interceptor::class, StringQualifier("Mux")))
        builder.interceptors().add(single.get<Interceptor>(HttpLoggingInterceptor::class))
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        
        return builder.build()
    }
}
