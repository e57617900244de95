/*
 * Fetches a user's profile on the given dispatcher and sets its hasEvents flag from a stream event
 * request for the same user.
 */
package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_profile.domain.model.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class GetProfileUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val broadcastRepository: BroadcastRepoImpl,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(userId: String): Result<Profile> = withContext(dispatcher) {
        val profileResult = profileRepository.getProfile(userId)
        
        // Check if user has any stream events
        val hasStreams = broadcastRepository.getUserStreamEvents(
            pageParams = PageParams(0, 1),
            userId = userId
        ).getOrNull().isNullOrEmpty().not()
        
        // hasEvents is true only when the PageParams(0, 1) request succeeded with a non-empty
        // list; a failed lookup counts as no events, and a failed profile result passes through
        // unchanged.
        profileResult.map { profile ->
            profile.copy(hasEvents = hasStreams)
        }
    }
}
