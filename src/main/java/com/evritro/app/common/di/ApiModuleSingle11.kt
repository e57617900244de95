package com.evritro.app.common.di

import com.google.gson.Gson
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle11 : (Scope, InjectedParameters) -> Gson {
    override fun invoke(single: Scope, it: InjectedParameters): Gson {
        // Default Gson configuration, with no custom type adapters or naming policy.
        return Gson()
    }
}
