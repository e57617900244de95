package com.evritro.app.common.di

import app.dispatch.TaggedCallback
import holders.InterceptorHolder
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle5 : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(single: Scope, it: ParametersHolder): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(TaggedCallback(InterceptorHolder(2), 20))
        // BASIC level logs only request and response lines, so headers and payloads passing
        // this interceptor stay out of the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return loggingInterceptor
    }
}
