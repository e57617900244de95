/*
 * Wraps a Media3 Player to expose its errors and first rendered frames as flows, and to restore a
 * saved playback position once. setUpWith hands the items to the data source, then, on its first
 * call only, seeks to the saved item if it is still in the timeline, otherwise using
 * PlayerState.DEFAULT. currentState snapshots the player into a PlayerState that can be passed
 * back to setUpWith.
 */
package com.evritro.app.feature_live_streams.presenter.exo.players

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import com.evritro.app.feature_live_streams.presenter.exo.data.ExoDataSource
import com.evritro.app.feature_live_streams.presenter.exo.data.timelineMediaItems
import com.evritro.app.feature_live_streams.presenter.player.models.PlayerState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ExoAppPlayer(
    val player: Player,
    private val dataSource: ExoDataSource
) {
    /**
     * Makes later setUpWith calls skip the restore, so they neither seek again nor override
     * playWhenReady.
     */
    private var initialized = false

    /**
     * Each collector adds its own listener, which awaitClose removes when collection is cancelled.
     */
    fun errors(): Flow<PlaybackException> = callbackFlow {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                trySend(error)
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    /**
     * An empty timeline yields a null id, and isPlaying reports playWhenReady rather than actual
     * playback.
     */
    fun currentState() = PlayerState(
        currentMediaItemId = player.currentTimeline.takeIf { !it.isEmpty }
            ?.getWindow(player.currentMediaItemIndex, Timeline.Window())
            ?.mediaItem?.mediaId,
        currentMediaItemIndex = player.currentMediaItemIndex,
        seekPositionMillis = player.currentPosition,
        isPlaying = player.playWhenReady,
    )

    fun onPlayerRendering(): Flow<Unit> = callbackFlow {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                trySend(Unit)
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    suspend fun setUpWith(mediaItems: ArrayList<MediaItem>?, persistedState: PlayerState?) {
        dataSource.prepareSources(player = player, mediaItems = mediaItems)
        if (!initialized) {
            val assetsPlaybackMediaItems = player.timelineMediaItems()
            // Fall back to the default state unless the persisted item is still in the timeline
            val adjustedPersistedState = when {
                persistedState != null
                        && assetsPlaybackMediaItems.any { it.mediaId == persistedState.currentMediaItemId } ->
                    persistedState
                else -> PlayerState.DEFAULT
            }

            // No match gives -1, so no seek happens and the player keeps its current position.
            assetsPlaybackMediaItems.indexOfFirst { it.mediaId == adjustedPersistedState.currentMediaItemId }
                .takeIf { it != -1 }
                ?.let { player.seekTo(it, adjustedPersistedState.seekPositionMillis) }

            player.playWhenReady = adjustedPersistedState.isPlaying
            initialized = true
        }
        // Prepare runs on every call, after the seek, so playback starts from the restored
        // position.
        player.prepare()
   }
}
