package com.evritro.app.feature_profile.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import profile.ProfileRepository

class DeleteMyAccount constructor(
    private val dispatcher: CoroutineDispatcher,
    private val accountRepository: ProfileRepository,
    private val profileRepository: ProfileRepository,
    private val socketRepository: SocketRepository,
    private val cacheStore: CacheStore
) {
    suspend operator fun invoke(): Result<Unit> = withContext(dispatcher){
        -> run {
            // Cache and socket are torn down before the server call, so they stay cleared even if
            // deletion fails.
            cacheStore.clear()
            socketRepository.disconnect()
            val operation = accountRepository.deleteAccount()
            // Local data is cleared whatever the deletion result is.
            profileRepository.clearLocalData()
            operation
        }
    }
}
