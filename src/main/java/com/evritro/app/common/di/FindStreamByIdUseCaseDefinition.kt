package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * The repository is requested as the concrete BroadcastRepoImpl and passed as broadcastRepository;
 * parameters is ignored.
 */
internal val FindStreamByIdUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    FindStreamByIdUseCase(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        broadcastRepository = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl
    )
}
