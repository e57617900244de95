package com.evritro.app.feature_profile.domain.usecase

import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckAwardsNotEmpty(
    private val dispatcher: CoroutineDispatcher,
    private val repository: FeedRepository,
) {

    /**
     * Runs the archive check on the injected dispatcher and returns its result unchanged.
     */
    suspend operator fun invoke(userId: String) = withContext(dispatcher) {
        repository.ensureAwardsNotArchived(userId)
    }
}
