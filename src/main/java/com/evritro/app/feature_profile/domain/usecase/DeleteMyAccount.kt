/*
 * Deletes the signed-in user's account after tearing down local state. The in-memory cache pool is
 * reset and the socket disconnected before the delete request is sent. The avatar repository's
 * session is cleared afterwards, whatever the delete returned.
 */
package com.evritro.app.feature_profile.domain.usecase

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class DeleteMyAccount constructor(
    private val dispatcher: CoroutineDispatcher,
    private val accountRepository: ProfileRepository,
    private val profileRepository: AvatarRepository,
    private val socketRepository: SocketManagerImpl,
    private val cacheStore: SimpleLocalImMemoryCachePool
) {
    suspend operator fun invoke(): Result<Unit> = withContext(dispatcher){
        -> run {
            cacheStore.resetPool()
            socketRepository.disconnect()
            val operation = accountRepository.deleteAccount()
            profileRepository.clearSession()
            // The delete result is returned as is, so a failed delete still leaves the cache,
            // socket and session cleared.
            operation
        }
    }
}
