package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Outcome

/**
 * Announces the end of a stream on the socket.
 */
class BroadcastRepositoryUseCase(val repository: BroadcastRepoImpl) {
    fun stopStream(streamId: String): Flow<Outcome<Any>> = flow { stopStream(repository, streamId) }
}
