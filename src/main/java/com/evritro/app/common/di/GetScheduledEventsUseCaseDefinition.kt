package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.GetScheduledEventsUseCase
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Lookups run repository, scope, cache in that order. A failing cast on any of them stops
 * construction before GetScheduledEventsUseCase is called.
 */
internal val GetScheduledEventsUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    GetScheduledEventsUseCase(
        broadcastRepository = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl,
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as SimpleLocalImMemoryCachePool
    )
}
