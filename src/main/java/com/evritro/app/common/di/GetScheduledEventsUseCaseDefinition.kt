/*
 * Creates GetScheduledEventsUseCase for Koin, combining the broadcast repository, a dispatcher and
 * the in-memory cache pool resolved from the scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.GetScheduledEventsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The three lookups run in the order written. Any one without a binding throws, and no use case is
 * produced. Call-time parameters are ignored.
 */
internal val GetScheduledEventsUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    GetScheduledEventsUseCase(
        broadcastRepository = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class),
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class)
    )
}
