package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import app.flags.FlagValueProvider
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * The casts still run, so a wrong-typed result throws here even though FlagValueProvider(0) never
 * receives it.
 */
internal val FlagValueProviderDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    FlagValueProvider.Companion
    // Both dependencies are resolved, but the provider is built without them.
    bindings.b(
        null,
        b_2::class,
        null
    ) as b_2
    bindings.b(
        null,
        BroadcastRepoImpl::class,
        null
    ) as BroadcastRepoImpl
    FlagValueProvider(0)
}
