/*
 * Gives Koin a FlagValueProvider whose constructor argument is fixed at 0.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import app.flags.FlagValueProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda yields its last expression, so the result is always FlagValueProvider(0). The lookups
 * before it still throw if either binding is absent.
 */
internal val FlagValueProviderDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    FlagValueProvider.Companion
    // Both dependencies are resolved, but the provider is built without them.
    bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class)
    bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class)
    FlagValueProvider(0)
}
