/*
 * Creates a FindStreamByIdUseCase for Koin from the scope's dispatcher and broadcast repository.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository argument is the concrete BroadcastRepoImpl, looked up by that class. The
 * parameters are not used.
 */
internal val FindStreamByIdUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    FindStreamByIdUseCase(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        broadcastRepository = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class)
    )
}
