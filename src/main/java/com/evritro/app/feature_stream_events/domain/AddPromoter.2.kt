package com.evritro.app.feature_stream_events.domain

import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddPromoter(
    private val repo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Runs on the injected dispatcher. The caller suspends until the repository call finishes and
     * gets its result unchanged.
     */
    suspend operator fun invoke(
        eventId:String,
        userId: String,
        role: UserRole
    ) = withContext(dispatcher) {
        repo.addPromotor(
            eventId, userId, role
        )
    }
}
