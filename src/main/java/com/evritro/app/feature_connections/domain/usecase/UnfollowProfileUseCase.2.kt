package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import app.social.model.FollowResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class UnfollowProfileUseCase(
    private val repository: ConnectionsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Runs the repository call on the injected dispatcher and returns its Result unchanged.
     */
    suspend operator fun invoke(profileId: String): Result<FollowResult> =
        withContext(dispatcher) {
            repository.unfollowProfile(profileId)
        }
}
