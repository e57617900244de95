package com.evritro.app.common.di

import app.dispatch.TaggedCallback
import holders.InterceptorHolder
import logging.LoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle5 : (Scope, InjectedParameters) -> LoggingInterceptor {
    override fun invoke(single: Scope, it: InjectedParameters): LoggingInterceptor {
        val loggingInterceptor = LoggingInterceptor(TaggedCallback(InterceptorHolder(2), 20))
        // BODY level logs headers and full request and response bodies, so every payload passing
        // this interceptor reaches the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }
}
