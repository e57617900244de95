/*
 * Koin definition that builds an AddPromoter from the dispatcher and broadcast repository bound in
 * the resolving scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.AddPromoter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder goes unused. A missing binding makes get throw before AddPromoter is
 * constructed.
 */
internal val AddPromoterDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    AddPromoter(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class)
    )
}
