/*
 * Koin definition that builds GetPrivateEvent from the concrete broadcast repository and a
 * dispatcher in the current scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is looked up before the dispatcher, and the parameters holder is never read.
 */
internal val GetPrivateEventDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    GetPrivateEvent(
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class),
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class)
    )
}
