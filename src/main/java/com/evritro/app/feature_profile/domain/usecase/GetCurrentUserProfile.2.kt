package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import profile.ProfileRepository

class GetCurrentUserProfile(
    private val dispatcher: CoroutineDispatcher,
    private val broadcastRepository: BroadcastRepoImpl,
    private val userRepository: ProfileRepository,
) {

    suspend operator fun invoke() = withContext(dispatcher) {
        checkPrivateEvents(userRepository.fetchCurrentUserProfileAsync())
    }

    /**
     * Broadcast info is fetched only after a successful profile fetch; its value is ignored, and
     * the profile Result is returned as is.
     */
    private suspend fun <T> checkPrivateEvents(profileResult: Result<T>) = coroutineScope {
        profileResult.onSuccess { broadcastRepository.fetchCurrentBroadcastInfo() }
    }
}
