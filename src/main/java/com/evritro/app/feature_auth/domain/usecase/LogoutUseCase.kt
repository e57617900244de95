package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.utils.SessionStore
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 *  1) read the access token of the stored profile
 *  2) clear local cache
 *  3) disconnect socket
 *  4) clear session
 *  5) log out on the server if a token was found
 */
class LogoutUseCase(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepoImpl,
    private val sessionStore: SessionStore,
    private val socketDataSource: SocketManagerImpl,
    private val localCache: SimpleLocalImMemoryCachePool
) {
    suspend operator fun invoke(): Result<Boolean> = coroutineScope.async {
        // The token must be read before the session is cleared, or it would be lost.
        val token = sessionStore.getProfile().getOrNull()?.accessToken
        localCache.resetPool()
        socketDataSource.disconnect()
        sessionStore.clear()
        // Local state is cleared even without a token; false then means no server logout was
        // attempted.
        if (token == null) Result.success(false)
        else authRepository.logout(token).map { true }
    }.await()
}
