/*
 * Builds a cold flow that leaves the voice room through leaveAudioStream; invoke and stop return
 * such a flow, and nothing runs until it is collected.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Outcome

/**
 * Leaves the voice room.
 */
class BroadcastStopUseCase(broadcastRepoImpl: BroadcastRepoImpl) {
    val repository: BroadcastRepoImpl = broadcastRepoImpl

    operator fun invoke(): Flow<Outcome<Any>> = flow { leaveAudioStream(repository) }

    fun stop() = invoke()
}
