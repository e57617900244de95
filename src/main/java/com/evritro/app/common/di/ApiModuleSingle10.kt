/*
 * Builds an OkHttpClient whose only interceptor is the logging one, with 30-second connect and
 * read timeouts. Call and write timeouts keep OkHttp's defaults.
 */
package com.evritro.app.common.di

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle10 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(single: Scope, it: ParametersHolder): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Unlike ApiModuleSingle6 and ApiModuleSingle7, no AuthInterceptor is added ahead of the
        // logger.
        builder.interceptors().add(single.get<Interceptor>(HttpLoggingInterceptor::class))
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        
        return builder.build()
    }
}
