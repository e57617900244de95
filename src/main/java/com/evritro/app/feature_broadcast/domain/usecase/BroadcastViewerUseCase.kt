package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.VoiceRoomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ui.Outcome

/**
 * Creates the codes viewers and speakers join the room with: Loading, then the codes or the error.
 */
class BroadcastViewerUseCase(broadcastRepository: VoiceRoomRepository) {
    val repository: VoiceRoomRepository = broadcastRepository

    fun viewStream(roomId: String): Flow<Outcome<Any>> =
        flow<Outcome<Any>> { createRoomCodesCollect(this@BroadcastViewerUseCase, roomId) }
            .onStart { createRoomCodesLoading() }
            .catch { createRoomCodesError(it) }

    operator fun invoke(roomId: String) = viewStream(roomId)
}

typealias CreateRoomCodesUseCase = BroadcastViewerUseCase
