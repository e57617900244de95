package com.evritro.app.feature_stream_events.domain

import app.streamevent.model.StreamEventData
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateStreamEvent(
    private val dispatcher: CoroutineDispatcher,
    private val repo: BroadcastRepoImpl,
    private val updateStreamEvent: UpdateStreamEvent
) {
    /**
     * Sends the draft as given to the repository on the injected dispatcher and returns the
     * repository's result unchanged.
     */
    suspend operator fun invoke(draft: StreamEventData) = withContext(dispatcher) {
        repo.createStreamEvent(draft)
    }
}
