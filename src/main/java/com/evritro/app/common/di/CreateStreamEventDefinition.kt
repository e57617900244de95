package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Arguments are named, so the three lookups run top to bottom as written; a result of the wrong
 * type throws ClassCastException here. parameters is never read.
 */
internal val CreateStreamEventDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    CreateStreamEvent(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        broadcastRepo = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl,
        updateStreamEvent = bindings.b(
            null,
            UpdateStreamEvent::class,
            null
        ) as UpdateStreamEvent
    )
}
