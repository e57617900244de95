/*
 * Koin definition that builds MarkNotificationsAsReadUseCase from a dispatcher, the in-memory
 * cache pool and the notifications repository in the resolving scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cache type is written fully qualified, but it names the same imported class. The lookup
 * therefore matches the cache binding the other definitions use.
 */
internal val MarkNotificationsAsReadUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    MarkNotificationsAsReadUseCase(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        cache = bindings.get<com.evritro.app.common.cache.SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class),
        notificationRepository = bindings.get<NotificationsRepository>(NotificationsRepository::class)
    )
}
