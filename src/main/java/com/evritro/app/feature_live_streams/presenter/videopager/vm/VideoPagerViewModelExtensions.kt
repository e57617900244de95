package com.evritro.app.feature_live_streams.presenter.videopager.vm

import androidx.lifecycle.SavedStateHandle
import app.livestream.ui.LiveStreamItemUiModel
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_broadcast.domain.usecase.HandleRoleChangeRequestUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetPublicStreamsUseCase
import com.evritro.app.feature_live_streams.presenter.exo.data.toMediaItem
import com.evritro.app.feature_live_streams.presenter.exo.players.ExoAppPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import videopager.VideoPagerEvent
import videopager.ViewState

val VideoPagerViewModel.states: StateFlow<ViewState> get() = state

/** The speaker requests of the stream's audio room. */
val VideoPagerViewModel.roleChanges: HandleRoleChangeRequestUseCase get() = handleRoleChangeRequest

/** Accepting a speaker request turns the viewer's audio on; declining keeps listening. */
val VideoPagerViewModel.audioSettings: HandleRoleChangeRequestUseCase get() = handleRoleChangeRequest

fun HandleRoleChangeRequestUseCase.setAudioEnabled(enabled: Boolean) = invoke(enabled)

/** The first event: one user's running stream, or the public streams (or one private stream). */
internal fun startEvent(savedState: SavedStateHandle): VideoPagerEvent {
    val userId = savedState.get<String>("userId")
    return if (userId != null) {
        VideoPagerEvent.LoadUserStream(userId)
    } else {
        VideoPagerEvent.LoadPublicStreams(
            streamId = savedState.get<String>("streamId"),
            type = savedState.get<StreamEventType>("streamType") ?: StreamEventType.PUBLIC,
        )
    }
}

/**
 * Polls the streams every 10 seconds. A private stream is loaded once, and its end (FINISHED)
 * empties the list. A failed load is logged, and the next poll retries.
 */
internal fun GetPublicStreamsUseCase.poll(streamId: String?, type: StreamEventType): Flow<List<StreamEvent>> = flow {
    while (true) {
        try {
            val streams = invoke(streamId, type).getOrThrow()
            if (type == StreamEventType.PRIVATE) {
                if (streams.firstOrNull()?.status == StreamEvent.StreamStatus.FINISHED) emit(emptyList())
                else emit(streams)
            } else {
                emit(streams)
            }
        } catch (e: Exception) {
            Timber.tag("LoadVideoData").e(e)
        }
        delay(10000L)
    }
}

/** The player's events: the first frame of each item rendered. */
fun ExoAppPlayer.events(): Flow<Unit> = onPlayerRendering()

/** Puts the streams in the player's playlist, keeping the current position. */
internal suspend fun ExoAppPlayer.playlistOf(streams: List<StreamEvent>) {
    setUpWith(ArrayList(streams.map { LiveStreamItemUiModel(it).toDetails().toMediaItem() }), currentState())
}

/** The socket and audio feeds of the stream being watched. */
internal fun watchEvents(streamId: String): List<VideoPagerEvent> = listOf(
    VideoPagerEvent.LoadStreamMessages(streamId),
    VideoPagerEvent.WatcherNumber(streamId),
    VideoPagerEvent.LiveAudioData(streamId),
)
