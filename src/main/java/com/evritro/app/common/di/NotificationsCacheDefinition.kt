/*
 * Builds a NotificationsCache around the notifications repository bound in the Koin scope.
 */
package com.evritro.app.common.di

import notifications.NotificationsRepository
import notificationscache.NotificationsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Unlike the use cases here, no dispatcher is resolved, and the parameters are unused.
 */
internal val NotificationsCacheDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    NotificationsCache(
        repo = bindings.get<NotificationsRepository>(NotificationsRepository::class)
    )
}
