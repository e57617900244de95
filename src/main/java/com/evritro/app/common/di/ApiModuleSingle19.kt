package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.common.notifications.EvriTroNotificationManager
import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import services.SocketNotificationService

internal object ApiModuleSingle19 : (Scope, InjectedParameters) -> SocketNotificationService {
    override fun invoke(single: Scope, it: InjectedParameters): SocketNotificationService {
        // The resolved dependencies are not passed on to the service.
        val context = single.b(null, Context::class, null) as Context
        val socketManager = single.b(null, SocketManagerImpl::class, null) as SocketManagerImpl
        val notificationManager = single.b(null, EvriTroNotificationManager::class, null) as EvriTroNotificationManager
        // The as casts above still run before this line, so a wrong type for any of the three
        // throws ClassCastException before the service is built.
        return SocketNotificationService(0)
    }
}
