package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.broadcast.flow.BroadcastState
import app.broadcast.flow.Idle
import app.broadcast.flow.RoomResult
import app.broadcast.flow.SuccessState
import broadcastflow.RoomIdle
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepositoryUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSessionUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastViewerUseCase
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notifications.NotificationRepository
import socket.SocketPayloadWrapper
import streaming.StreamConfig
import streaming.StreamRepository

/**
 * Runs a broadcast: the voice room is created, its codes made and joined as speaker, then the Mux
 * stream is started with the listeners' code and the fragment pushes RTMP to it.
 */
class BroadcastViewModel(
    val savedStateHandle: SavedStateHandle,
    val broadcastRepository: BroadcastRepository,
    val audioStreamUseCase: JoinAudioStreamUseCase,
    val broadcastStopUseCase: BroadcastStopUseCase,
    val broadcastRepositoryUseCase: BroadcastRepositoryUseCase,
    val socketRepository: SocketPayloadWrapper,
    val broadcastSessionUseCase: BroadcastSessionUseCase,
    val broadcastViewerUseCase: BroadcastViewerUseCase,
    val toggleMuteUseCase: StreamRepository,
    val getMuteStateUseCase: StreamConfig,
    val observeChatMessages: NotificationRepository,
    val capturePhotoUseCase: CapturePhotoUseCase
) : ViewModel() {
    /** StreamFinished once the stream has ended; BroadcastStateCollector starts the stream from broadcastState. */
    val mutableState = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = mutableState.asStateFlow()

    /** Idle, Loading, SuccessState, ErrorState or StreamFailed. */
    val broadcastState = MutableStateFlow<BroadcastState>(Idle)
    val streamState: StateFlow<BroadcastState> = broadcastState.asStateFlow()

    val streamStarted = MutableStateFlow(false)
    val roomCodes = MutableStateFlow<RoomResult>(RoomIdle)

    val muteState = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = muteState.asStateFlow()
    val isMicrophoneOn: Flow<Boolean> = muteState.map { !it }

    /** False for three seconds after a capture. */
    val isCapturing = MutableStateFlow(true)
    val streamEvents: Flow<Boolean> = isCapturing.asStateFlow()

    /** Stream ids to capture a photo for; nothing asks yet. */
    val captureRequests: Flow<String> = MutableSharedFlow()

    /** The backend's id of the running stream, null before it starts. */
    val streamId: String?
        get() = (broadcastState.value as? SuccessState)?.infoWithUrl?.streamId

    fun startBroadcast(eventId: String) {
        savedStateHandle["eventId"] = eventId
        viewModelScope.launch {
            roomCodes.collect { RoomStateMachineAction(this@BroadcastViewModel).execute(it) }
        }
    }

    fun stopStream() {
        val id = streamId ?: savedStateHandle.get<String>("eventId") ?: return
        viewModelScope.launch { StopStreamAction(this@BroadcastViewModel, id).execute() }
    }

    fun onCaptureClicked() {
        viewModelScope.launch { CaptureClickedAction(this@BroadcastViewModel).execute() }
    }

    override fun onCleared() {
        super.onCleared()
        kotlinx.coroutines.GlobalScope.launch { ClearedAction(this@BroadcastViewModel).execute() }
    }
}

typealias BroadcastVm = BroadcastViewModel
