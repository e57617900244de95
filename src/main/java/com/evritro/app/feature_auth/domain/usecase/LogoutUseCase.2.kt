/*
 * Logs the user out on the injected dispatcher. It sends the logout request, then disconnects the
 * socket, clears the in-memory cache and clears the stored session, and returns the repository's
 * result.
 */
package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.common.avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val sessionStore: AvatarRepository,
    private val socketDataSource: SocketManagerImpl,
    private val localCache: SimpleLocalImMemoryCachePool,
) {
    suspend operator fun invoke(): Result<Unit> {
        return withContext(dispatcher) {
            val result = authRepository.logout()
            // Local cleanup runs even when the returned Result is a failure, so device state is
            // cleared regardless of the server's answer.
            socketDataSource.logout()
            localCache.clearCache()
            sessionStore.clearSession()
            // Only the remote call's Result is returned, and the cleanup steps do not affect it.
            result
        }
    }
}
