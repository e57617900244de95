package com.evritro.app.feature_broadcast.domain.usecase

import profile.ProfileRepository
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class JoinAudioStreamUseCase(
    private val repository: BroadcastRepoImpl,
    private val audioClient: ProfileRepository
) {
    /**
     * The flow is cold, so joinAudioStream is called only when collected, and again on each new
     * collection.
     */
    operator fun invoke(roomCode: String) = flow {
        emit(audioClient.joinAudioStream(roomName = roomCode))
    }.map {

    }.catch {

    }
}
