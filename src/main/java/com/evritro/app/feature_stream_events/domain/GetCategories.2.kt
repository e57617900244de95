package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCategories(
    private val repo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Takes no arguments. Fetches categories on the injected dispatcher and returns the repository
     * result.
     */
    suspend operator fun invoke(
    ) = withContext(dispatcher) {
        repo.getCategories()
    }
}
