package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_profile.data.repo.ProfileRepositoryImpl
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ui.Outcome

class JoinAudioStreamUseCase internal constructor(
    private val broadcastRepoImpl: BroadcastRepoImpl,
    private val profileRepository: ProfileRepositoryImpl
) {
    /**
     * The flow is cold, so the room is joined only when collected, and again on each new
     * collection: Loading, then the join's outcomes, or the error.
     */
    operator fun invoke(roomCode: String) = flow<Outcome<Any>> {
        emitJoinLoading()
        joinAudioStreamFlow(broadcastRepoImpl, profileRepository, roomCode)
    }.catch {
        emitJoinError(it)
    }
}
