/*
 * Gets the given user's current stream from the broadcast repository, running the call on the
 * given dispatcher and returning whatever the repository returns.
 */
package com.evritro.app.feature_live_streams.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetRunningLiveStream(
    private val broadcastRepo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(userId: String) =
        withContext(dispatcher) {
            broadcastRepo.getUserCurrentStream(userId)
        }
}
