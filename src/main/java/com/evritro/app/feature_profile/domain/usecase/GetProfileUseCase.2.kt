package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetProfileUseCase(val coroutineScope: CoroutineDispatcher,
    private val broadcastRepository: BroadcastRepoImpl,
    private val profileRepository: ProfileRepository){
    /**
     * Runs the profile fetch on the injected dispatcher, not the caller's.
     */
    suspend operator fun invoke(userId: String) = withContext(coroutineScope) {
       profileRepository.getProfile(userId)
    }
}
