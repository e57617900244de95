package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase
import kotlinx.coroutines.b_2
import notifications.NotificationsRepository
import org.koin.core.scope.Scope

/**
 * The cache cast spells out the full package while the import names the same class, so both forms
 * mean SimpleLocalImMemoryCachePool. parameters is unused.
 */
internal val MarkNotificationsAsReadUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    MarkNotificationsAsReadUseCase(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as com.evritro.app.common.cache.SimpleLocalImMemoryCachePool,
        notificationRepository = bindings.b(
            null,
            NotificationsRepository::class,
            null
        ) as NotificationsRepository
    )
}
