package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.RemovePromoter
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Built the same way as AddPromoter, from the scope and the concrete BroadcastRepoImpl; parameters
 * is not read.
 */
internal val RemovePromoterDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    RemovePromoter(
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
