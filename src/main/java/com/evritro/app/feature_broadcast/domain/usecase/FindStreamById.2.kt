package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FindStreamById(
    private val repository: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The repository lookup runs on the injected dispatcher, so callers need not switch threads
     * themselves.
     */
    suspend operator fun invoke(streamId: String) = withContext(dispatcher) {
        repository.findStreamById(streamId = streamId)
    }
}
