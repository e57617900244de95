package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.common.notifications.EvriTroNotificationManager
import org.koin.core.scope.Scope
import parameters.InjectedParameters

internal object ApiModuleSingle20 : (Scope, InjectedParameters) -> EvriTroNotificationManager {
    override fun invoke(single: Scope, it: InjectedParameters): EvriTroNotificationManager {
        // Needs only a Context; no other dependency is taken from the scope for this manager.
        return EvriTroNotificationManager(single.b(null, Context::class, null) as Context)
    }
}
