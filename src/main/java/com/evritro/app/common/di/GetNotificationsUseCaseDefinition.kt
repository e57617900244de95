package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase
import kotlinx.coroutines.b_2
import notifications.NotificationsRepository
import org.koin.core.scope.Scope

/**
 * parameters is never read, and every argument comes from bindings. The casts are unchecked at
 * compile time, so a mistyped result fails only when this lambda runs.
 */
internal val GetNotificationsUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    GetNotificationsUseCase(
        notificationRepository = bindings.b(
            null,
            NotificationsRepository::class,
            null
        ) as NotificationsRepository,
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as SimpleLocalImMemoryCachePool,
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2
    )
}
