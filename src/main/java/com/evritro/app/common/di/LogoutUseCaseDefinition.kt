package com.evritro.app.common.di

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Five dependencies are fetched in the order written, including the socket manager and cache. If
 * any lookup throws or returns the wrong type, no LogoutUseCase is built and nothing fetched
 * earlier is undone.
 */
internal val LogoutUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    LogoutUseCase(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        authRepo = bindings.b(
            null,
            AuthRepoImpl::class,
            null
        ) as AuthRepoImpl,
        avatarRepository = bindings.b(
            null,
            AvatarRepository::class,
            null
        ) as AvatarRepository,
        socketManager = bindings.b(
            null,
            SocketManagerImpl::class,
            null
        ) as SocketManagerImpl,
        cache = bindings.b(
            null,
            SimpleLocalImMemoryCachePool::class,
            null
        ) as SimpleLocalImMemoryCachePool
    )
}
