/*
 * Builds an AcceptEventInvite for the Koin container from four collaborators looked up in the
 * resolving scope. The caller-supplied parameters are never read, so each instance depends only on
 * what the scope has bound.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument named backgroundScope gets a CoroutineDispatcher, not a CoroutineScope. Lookups run
 * in the order written, and the first one without a binding throws.
 */
internal val AcceptEventInviteDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    AcceptEventInvite(
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class),
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class),
        notificationRepository = bindings.get<NotificationsRepository>(NotificationsRepository::class),
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class)
    )
}
