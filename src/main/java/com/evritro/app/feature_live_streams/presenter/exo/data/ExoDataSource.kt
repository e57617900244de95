package com.evritro.app.feature_live_streams.presenter.exo.data

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import app.video.model.VideoData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Gives the player its playlist. The items are compared on [dispatcher]; the player itself is only
 * touched on the caller's (main) thread.
 */
class ExoDataSource(private val dispatcher: CoroutineDispatcher) {

    /**
     * A playlist equal to the current one leaves the player as it is; otherwise the new items
     * replace it, keeping the position when the current item is still there.
     */
    suspend fun prepareSources(player: Player, mediaItems: List<MediaItem>?) {
        val items = mediaItems.orEmpty()
        val current = player.timelineMediaItems()
        val unchanged = withContext(dispatcher) {
            current.map { it.mediaId to it.localConfiguration?.uri } == items.map { it.mediaId to it.localConfiguration?.uri }
        }
        if (unchanged) return
        val currentId = current.getOrNull(player.currentMediaItemIndex)?.mediaId
        val newIndex = items.indexOfFirst { it.mediaId == currentId }
        if (newIndex == -1) {
            player.setMediaItems(items, true)
        } else {
            player.setMediaItems(items, newIndex, player.currentPosition)
        }
    }
}

fun VideoData.toMediaItem(): MediaItem = MediaItem.Builder()
    .setMediaId(id)
    .setUri(mediaUri)
    .build()

/** The media items of the player's timeline, one per window. */
fun Player.timelineMediaItems(): List<MediaItem> {
    val timeline = currentTimeline
    val window = Timeline.Window()
    return (0 until timeline.windowCount).map { timeline.getWindow(it, window).mediaItem }
}
