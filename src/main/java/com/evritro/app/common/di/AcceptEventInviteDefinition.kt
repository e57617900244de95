package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import kotlinx.coroutines.b_2
import notifications.NotificationsRepository
import org.koin.core.scope.Scope

/**
 * Same shape as the other notification use cases, but listed cache first. Reordering named
 * arguments changes only the lookup order, not which parameter receives which value.
 */
internal val AcceptEventInviteDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    AcceptEventInvite(
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as SimpleLocalImMemoryCachePool,
        broadcastRepo = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl,
        notificationRepository = bindings.b(
            null,
            NotificationsRepository::class,
            null
        ) as NotificationsRepository,
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2
    )
}
