/*
 * Creates the EvriTroNotificationManager from the scope's Context. ApiModuleSingle19 resolves it,
 * so building that service also requires a Context binding.
 */
package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.common.notifications.EvriTroNotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiModuleSingle20 : (Scope, ParametersHolder) -> EvriTroNotificationManager {
    override fun invoke(single: Scope, it: ParametersHolder): EvriTroNotificationManager {
        return EvriTroNotificationManager(single.get<Context>(Context::class))
    }
}
