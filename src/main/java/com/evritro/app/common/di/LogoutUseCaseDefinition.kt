/*
 * Assembles a LogoutUseCase for Koin from a dispatcher, the auth repository, the avatar
 * repository, the socket manager and the in-memory cache pool.
 */
package com.evritro.app.common.di

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Apart from the auth repository standing where the profile repository does, this takes the same
 * bindings as DeleteMyAccountDefinition. Both therefore resolve the same socket manager and cache
 * pool bindings.
 */
internal val LogoutUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    LogoutUseCase(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        authRepo = bindings.get<AuthRepoImpl>(AuthRepoImpl::class),
        avatarRepository = bindings.get<AvatarRepository>(AvatarRepository::class),
        socketManager = bindings.get<SocketManagerImpl>(SocketManagerImpl::class),
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class)
    )
}
