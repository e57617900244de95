package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Outcome

/**
 * Starts a broadcast (Mux stream, backend, socket) and finds streams.
 */
class BroadcastRepository(val repository: BroadcastRepoImpl) {
    /**
     * Loading, then the StreamCreatedResult or the error.
     */
    fun stream(eventId: String, hostId: String): Flow<Outcome<Any>> = flow { startStream(repository, eventId, hostId) }

    suspend fun findStreamById(streamId: String): Result<StreamEvent> = repository.findStreamById(streamId)
}
