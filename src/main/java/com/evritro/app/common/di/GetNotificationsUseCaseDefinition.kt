/*
 * Builds GetNotificationsUseCase for Koin from the notifications repository, the in-memory cache
 * pool and a dispatcher, all taken from the resolving scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cache pool here is the same binding that AcceptEventInvite and
 * MarkNotificationsAsReadUseCase receive. Whether they share one instance depends on how that
 * binding is registered.
 */
internal val GetNotificationsUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    GetNotificationsUseCase(
        notificationRepository = bindings.get<NotificationsRepository>(NotificationsRepository::class),
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class),
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class)
    )
}
