package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.VoiceRoomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ui.Outcome

/**
 * Creates the voice room of a broadcast: Loading, then the room id or the error.
 */
class BroadcastSessionUseCase(broadcastRepository: VoiceRoomRepository) {
    val repository: VoiceRoomRepository = broadcastRepository

    fun startSession(): Flow<Outcome<Any>> = flow<Outcome<Any>> { createRoomCollect(this@BroadcastSessionUseCase) }
        .onStart { createRoomLoading() }
        .catch { createRoomError(it) }

    operator fun invoke() = startSession()
}

typealias CreateRoomUseCase = BroadcastSessionUseCase
