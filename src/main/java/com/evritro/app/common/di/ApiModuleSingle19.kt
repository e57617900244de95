/*
 * Builds the SocketNotificationService after resolving Context, SocketManagerImpl and
 * EvriTroNotificationManager from the scope. Those lookups still run the factories behind them, so
 * a missing binding for any of the three makes this factory throw.
 */
package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.common.notifications.EvriTroNotificationManager
import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import services.SocketNotificationService

internal object ApiModuleSingle19 : (Scope, ParametersHolder) -> SocketNotificationService {
    override fun invoke(single: Scope, it: ParametersHolder): SocketNotificationService {
        // The resolved dependencies are not passed on to the service.
        val context = single.get<Context>(Context::class)
        val socketManager = single.get<SocketManagerImpl>(SocketManagerImpl::class)
        val notificationManager = single.get<EvriTroNotificationManager>(EvriTroNotificationManager::class)
        // The service receives only the constant 0.
        return SocketNotificationService(0)
    }
}
