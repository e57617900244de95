/*
 * Adds a user to an event as a promoter with the given role, running the repository call inside
 * the injected scope's coroutine context.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@Suppress("NewApi")
class AddPromoter(
    private val scope: CoroutineScope, private val repo: BroadcastRepoImpl
) {
    suspend operator fun invoke(
        eventId: String,
        userId: String,
        role: UserRole
    ) = withContext(scope.coroutineContext) { repo.addPromoter(eventId, userId, role) }

    /**
     * Named alias for invoke, with streamId and promoterId passed on as eventId and userId.
     */
    suspend fun addPromoter(streamId: String, promoterId: String, role: UserRole) = invoke(streamId, promoterId, role)
}
