package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Needs only the broadcast repository and the scope; the incoming parameters argument is never
 * read.
 */
internal val GetPrivateEventDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    GetPrivateEvent(
        broadcastRepo = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl,
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2
    )
}
