/*
 * Looks stream events up by id, switching to the injected dispatcher for the repository call;
 * getEvent and invoke both go through findStreamById.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Looks a stream event up by id on the background dispatcher.
 */
class FindStreamByIdUseCase(
    private val backgroundScope: CoroutineDispatcher,
    private val broadcastRepository: BroadcastRepoImpl,
) {
    /**
     * withContext suspends the caller until the repository returns, then resumes on the caller's
     * context with the Result.
     */
    suspend fun findStreamById(streamId: String): Result<StreamEvent> =
        withContext(backgroundScope) { broadcastRepository.findStreamById(streamId) }

    suspend fun getEvent(eventId: String): Result<StreamEvent> = findStreamById(eventId)

    suspend operator fun invoke(streamId: String): Result<StreamEvent> = findStreamById(streamId)
}
