/*
 * Removes a user as promoter from an event through the repository, running inside the injected
 * scope's coroutine context.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("NewApi")
class RemovePromoter(
    private val scope: CoroutineScope, private val repo: BroadcastRepoImpl
) {
    suspend operator fun invoke(eventId:String, userId:String) =
        withContext(scope.coroutineContext) { repo.removePromoter(eventId, userId) }

    /**
     * Named alias for invoke, mapping streamId and promoterId onto eventId and userId.
     */
    suspend fun removePromoter(streamId: String, promoterId: String) = invoke(streamId, promoterId)
}
