/*
 * Supplies a default-configured Gson, which ApiModuleSingle12 and ApiModuleSingle18 resolve from
 * the scope.
 */
package com.evritro.app.common.di

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle11 : (Scope, ParametersHolder) -> Gson {
    override fun invoke(single: Scope, it: ParametersHolder): Gson {
        return Gson()
    }
}
