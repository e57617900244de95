package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPrivateEvent(private val repo: BroadcastRepoImpl, private val dispatcher: CoroutineDispatcher) {
    /**
     * Looks up one event by id on the injected dispatcher and returns the repository's result
     * unchanged.
     */
    suspend operator fun invoke(eventId:String) = withContext(dispatcher) {
        repo.getPrivateEvent(eventId)
    }
}
