package com.evritro.app.common.di

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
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
            // before the qb.a_2 one does.
            this += scope.get<Interceptor>(qualifier = StringQualifier("100ms"))
            this += scope.get<qb.a_2>()
        }
        builder.a(TimeUnit.SECONDS)
        builder.b(30L, TimeUnit.SECONDS)
        return builder.build()
    }
}
