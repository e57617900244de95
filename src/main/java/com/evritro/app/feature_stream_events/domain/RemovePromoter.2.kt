package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemovePromoter(
    private val repo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Runs on the injected dispatcher. Unlike adding, no role is passed, only the event and user
     * ids.
     */
    suspend operator fun invoke(
        eventId:String,
        userId: String,
    ) = withContext(dispatcher) {
        repo.removePromotor(
            eventId, userId
        )
    }
}
