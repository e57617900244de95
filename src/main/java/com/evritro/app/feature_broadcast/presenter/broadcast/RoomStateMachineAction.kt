/*
 * Moves a room result to its next step.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.broadcast.flow.RoomCodesCreated
import app.broadcast.flow.RoomCreated
import broadcastflow.RoomIdle
import app.broadcast.flow.RoomResult
import app.broadcast.flow.StreamStateCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class RoomStateMachineAction(private val viewModel: BroadcastViewModel) {

    suspend fun execute(state: RoomResult) {

        Timber.d("runRoomStateMachine: $state")

        when (state) {
            // The idle and created branches suspend until their flows end, using collector tags 1
            // and 2. The codes branch launches the audio join separately, so execute returns at
            // once. Any other state is ignored.
            RoomIdle -> viewModel.broadcastSessionUseCase.startSession().collect(StreamStateCollector(viewModel, 1))

            is RoomCreated -> viewModel.broadcastViewerUseCase.viewStream(state.roomId).collect(StreamStateCollector(viewModel, 2))

            is RoomCodesCreated -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                JoinAudioStreamAction(viewModel, state.speakerCode, state.listenerCode).execute()
            }
            else -> Unit
        }.let {}
    }
}
