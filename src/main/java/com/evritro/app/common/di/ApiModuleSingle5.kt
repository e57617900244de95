package com.evritro.app.common.di

import app.dispatch.TaggedCallback
import holders.InterceptorHolder
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle5 : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(single: Scope, it: ParametersHolder): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(TaggedCallback(InterceptorHolder(2), 20))
        // BODY level logs headers and full request and response bodies, so every payload passing
        // this interceptor reaches the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }
}
