/*
 * Gives Koin a RemovePromoter built from the scope's dispatcher and concrete broadcast repository.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.RemovePromoter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Makes the same two lookups as AddPromoterDefinition, in the same order. Call-time parameters are
 * ignored.
 */
internal val RemovePromoterDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    RemovePromoter(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class)
    )
}
