/*
 * Looks up a private event by id through the repository inside the injected scope's context.
 * getPrivateEvent is a named alias for invoke.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetPrivateEvent(
    private val repo: BroadcastRepoImpl, private val scope: CoroutineScope
) {
    suspend operator fun invoke(eventId: String) =
        withContext(scope.coroutineContext) { repo.findPrivateEventById(eventId) }

    suspend fun getPrivateEvent(eventId: String) = invoke(eventId)
}
