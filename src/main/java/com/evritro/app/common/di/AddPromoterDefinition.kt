package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.AddPromoter
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Mirrors RemovePromoter: it takes the scope and the broadcast repository only, in that order, and
 * leaves parameters unused.
 */
internal val AddPromoterDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    AddPromoter(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        broadcastRepo = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl
    )
}
