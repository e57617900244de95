package com.evritro.app.common.di

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope
import profile.ProfileRepository

/**
 * Takes the same scope, avatar repository, socket manager and cache as LogoutUseCase, but
 * ProfileRepository instead of AuthRepoImpl. Lookups run in written order, and any failing cast
 * stops construction.
 */
internal val DeleteMyAccountDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    DeleteMyAccount(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        profileRepo = bindings.b(
            null,
            ProfileRepository::class,
            null
        ) as ProfileRepository,
        avatarRepo = bindings.b(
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
