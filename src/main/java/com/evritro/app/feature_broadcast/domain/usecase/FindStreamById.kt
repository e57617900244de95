/*
 * Looks up a stream by its id in the broadcast repository, running the lookup on the injected
 * dispatcher.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FindStreamById(
    private val dispatcher: CoroutineDispatcher,
    private val repository: BroadcastRepository
) {

    /**
     * Callable as findStreamById(id); it suspends until the repository returns and gives back
     * whatever the repository returns.
     */
    suspend operator fun invoke(streamId: String) =
        withContext(dispatcher) {
            return@withContext repository.findStreamById(streamId)
        }

}
