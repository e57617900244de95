package com.evritro.app.common.di

import notifications.NotificationsRepository
import notificationscache.NotificationsCache
import org.koin.core.scope.Scope

/**
 * Only the repository is supplied; the parameters argument is ignored.
 */
internal val NotificationsCacheDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    NotificationsCache(
        repo = bindings.b(
            null,
            NotificationsRepository::class,
            null
        ) as NotificationsRepository
    )
}
