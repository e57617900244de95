/*
 * Constructs DeleteMyAccount for Koin from five scope bindings: a dispatcher, the profile and
 * avatar repositories, the socket manager and the in-memory cache pool.
 */
package com.evritro.app.common.di

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository

/**
 * Each get runs in the listed order, so earlier bindings are created before a later missing one
 * throws. SocketManagerImpl is requested by its concrete class, so it must be resolvable under
 * that exact type.
 */
internal val DeleteMyAccountDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    DeleteMyAccount(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        profileRepo = bindings.get<ProfileRepository>(ProfileRepository::class),
        avatarRepo = bindings.get<AvatarRepository>(AvatarRepository::class),
        socketManager = bindings.get<SocketManagerImpl>(SocketManagerImpl::class),
        cache = bindings.get<SimpleLocalImMemoryCachePool>(SimpleLocalImMemoryCachePool::class)
    )
}
