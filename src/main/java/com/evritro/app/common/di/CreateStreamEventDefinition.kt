/*
 * Gives Koin a CreateStreamEvent built from a dispatcher, the concrete broadcast repository and an
 * UpdateStreamEvent use case, all looked up in the current scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolving UpdateStreamEvent runs whatever definition provides it, so that binding must be
 * reachable from this scope.
 */
internal val CreateStreamEventDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    CreateStreamEvent(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class),
        updateStreamEvent = bindings.get<UpdateStreamEvent>(UpdateStreamEvent::class)
    )
}
