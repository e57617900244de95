/*
 * Follows a profile by calling the repository's follow inside withContext on the injected
 * dispatcher, returning whatever that call returns.
 */
package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FollowProfileUseCase(
    internal val repository: ConnectionsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(profileId: String) = withContext(dispatcher) {
        repository.follow(profileId)
    }
}
