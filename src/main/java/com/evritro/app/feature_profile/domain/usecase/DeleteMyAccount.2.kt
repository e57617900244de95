package com.evritro.app.feature_profile.domain.usecase

import avatar.AvatarRepository
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.socket.data.SocketManagerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import profile.ProfileRepository

class DeleteMyAccount(
    private val dispatcher: CoroutineDispatcher,
    private val accountRepository: ProfileRepository,
    private val profileRepository: AvatarRepository,
    private val socketRepository: SocketManagerImpl,
    private val cacheStore: SimpleLocalImMemoryCachePool,
) {

    /**
     * Runs performAccountDeletion on the injected dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        accountRepository.performAccountDeletion()
    }
}
