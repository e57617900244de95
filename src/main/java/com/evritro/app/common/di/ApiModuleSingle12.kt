package com.evritro.app.common.di

import com.google.gson.Gson
import converters.JsonConverterFactory
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle12 : (Scope, InjectedParameters) -> JsonConverterFactory {
    override fun invoke(single: Scope, it: InjectedParameters): JsonConverterFactory {
        // Any change to the Gson in the scope changes how this factory converts JSON.
        return JsonConverterFactory(single.b(null, Gson::class, null) as Gson)
    }
}
