/*
 * Defines the state machine of the video pager. The screen sends VideoPagerEvent values, the view
 * model turns each into a VideoPagerResult, and each result's reduce folds it into the immutable
 * ViewState, whose list holds one LiveStreamItemUiModel per page. Reducers that change only the
 * shown page go through updateCurrent, which leaves the state unchanged when the list is missing
 * or the index is outside it. PageSettled and OnSound also act directly on the shared player,
 * seeking or setting its volume. VideoPagerEffect values carry one-off actions for the screen,
 * such as navigation or the shutter sound.
 */
package videopager

import androidx.lifecycle.Lifecycle
import androidx.media3.common.PlaybackException
import app.livestream.ui.LiveStreamItemUiModel
import chat.ChatMessage
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_live_streams.presenter.exo.players.ExoAppPlayer

/** The video pager's screen state: the stream pages, the current page and the shared player. */
data class ViewState(
    val list: List<LiveStreamItemUiModel>? = null,
    val index: Int = 0,
    val player: ExoAppPlayer? = null,
    val attachPlayer: Boolean = false,
    val showPlayer: Boolean = false,
) {
    /**
     * Read-only aliases of list, index and player, for callers that use these names.
     */
    val items: List<LiveStreamItemUiModel>? get() = list
    val page: Int get() = index
    val appPlayer: ExoAppPlayer? get() = player

    /**
     * Replaces only the item at index. Returns the same state when list is null or index is out of
     * range; for example, index 3 with 2 items changes nothing.
     */
    internal fun updateCurrent(update: (LiveStreamItemUiModel) -> LiveStreamItemUiModel): ViewState {
        val items = list ?: return this
        if (index !in items.indices) return this
        return copy(list = items.mapIndexed { i, item -> if (i == index) update(item) else item })
    }

    /**
     * Applies update to every page, and a null list stays null.
     */
    internal fun updateAll(update: (LiveStreamItemUiModel) -> LiveStreamItemUiModel): ViewState =
        copy(list = list?.map(update))
}

/** What the screen sends to VideoPagerViewModel.processEvent. */
sealed interface VideoPagerEvent {
    data class LoadUserStream(val userId: String) : VideoPagerEvent
    data class LoadPublicStreams(val streamId: String?, val type: StreamEventType) : VideoPagerEvent
    data class LiveAudioData(val streamId: String) : VideoPagerEvent
    data class LoadStreamMessages(val streamId: String) : VideoPagerEvent
    data class WatcherNumber(val streamId: String) : VideoPagerEvent
    /**
     * Carries the host's lifecycle event, and its reducer detaches the player only on ON_STOP.
     */
    data class PlayerLifecycle(val event: Lifecycle.Event) : VideoPagerEvent
    /**
     * The page the pager came to rest on; its reducer also seeks the player to that page.
     */
    data class PageSettled(val page: Int) : VideoPagerEvent
    object FinishStream : VideoPagerEvent
    object OnBack : VideoPagerEvent
    data class Menu(val stream: StreamEvent) : VideoPagerEvent
    data class OnSound(val soundEnabled: Boolean) : VideoPagerEvent
    object OnCapture : VideoPagerEvent
    data class OnReport(val streamId: String) : VideoPagerEvent
    data class FrameIdGenerated(val stream: StreamEvent, val frameId: String) : VideoPagerEvent
    object OnChat : VideoPagerEvent
    /**
     * streamId and message read through to stream.id and text.
     */
    data class OnSendMessage(val stream: StreamEvent, val text: String) : VideoPagerEvent {
        val streamId: String get() = stream.id
        val message: String get() = text
    }
    /**
     * The user to block is the stream's owner, as ownerId gives it, or "" when the stream has no
     * owner.
     */
    data class OnBlock(val stream: StreamEvent) : VideoPagerEvent {
        val userId: String get() = stream.ownerId()
    }
    data class OpenProfile(val userId: String) : VideoPagerEvent
    object OnCameraShutterSound : VideoPagerEvent
}

/** What the view model makes of an event; each one folds into the ViewState. */
sealed interface VideoPagerResult {
    /**
     * By default reduce returns the state unchanged, so results that only lead to effects leave it
     * as it is.
     */
    fun reduce(state: ViewState): ViewState = state

    data class LoadStreams(val items: List<LiveStreamItemUiModel>) : VideoPagerResult {
        /**
         * Replaces the list and clamps index into it. With 3 items an index of 5 becomes 2. With
         * an empty list the upper bound -1 is raised to 0, so index becomes 0.
         */
        override fun reduce(state: ViewState) = state.copy(
            list = items,
            index = state.index.coerceIn(0, (items.size - 1).coerceAtLeast(0)),
        )
    }
    data class LiveAudioData(val enabled: Boolean) : VideoPagerResult {
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(liveAudioEnabled = enabled) }
    }
    data class StreamMessages(val messages: List<ChatMessage>) : VideoPagerResult {
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(chatMessages = messages) }
    }
    data class WatcherNumber(val count: Int) : VideoPagerResult {
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(viewersCount = count) }
    }
    data class PlayerLifecycle(val event: VideoPagerEvent.PlayerLifecycle) : VideoPagerResult {
        /**
         * Every event except ON_STOP sets attachPlayer, so a later ON_START after a stop attaches
         * the player again.
         */
        override fun reduce(state: ViewState) =
            state.copy(attachPlayer = event.event != Lifecycle.Event.ON_STOP)
    }
    data class CreatePlayer(val player: ExoAppPlayer) : VideoPagerResult {
        /**
         * A new player is stored and attached at once.
         */
        override fun reduce(state: ViewState) = state.copy(player = player, attachPlayer = true)
    }
    data class PlayerError(val error: PlaybackException) : VideoPagerResult {
        /**
         * A playback error hides the player, and a later PlayerEvent shows it again.
         */
        override fun reduce(state: ViewState) = state.copy(showPlayer = false)
    }
    data class PlayerEvent(val event: Any) : VideoPagerResult {
        // The first rendered frame of the current item shows the player over the page.
        override fun reduce(state: ViewState) = state.copy(showPlayer = true)
    }
    data class PageSettled(val page: Int) : VideoPagerResult {
        override fun reduce(state: ViewState): ViewState {
            // Seeks only when the page is one of the player's media items and is not already the
            // current one. For example, page 2 with 5 items while at index 0 seeks to item 2 at
            // position 0.
            state.player?.player?.let { player ->
                if (page in 0 until player.mediaItemCount && player.currentMediaItemIndex != page) {
                    player.seekTo(page, 0L)
                }
            }
            // showPlayer is kept only when the page did not change; a new page hides the player
            // until its first frame renders.
            return state.copy(index = page, showPlayer = state.index == page && state.showPlayer)
        }
    }
    object FinishStream : VideoPagerResult
    object OnBack : VideoPagerResult
    data class Menu(val stream: StreamEvent) : VideoPagerResult
    data class OnSound(val soundEnabled: Boolean) : VideoPagerResult {
        override fun reduce(state: ViewState): ViewState {
            // Mutes or unmutes the shared player directly, then records the setting on every page
            // so every page shows the same sound state.
            state.player?.player?.volume = if (soundEnabled) 1f else 0f
            return state.updateAll { it.copy(soundEnabled = soundEnabled) }
        }
    }
    object OnCapture : VideoPagerResult {
        /**
         * Turns capture off on the current page until CaptureEnabled turns it back on.
         */
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(isCaptureEnabled = false) }
    }
    object CaptureEnabled : VideoPagerResult {
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(isCaptureEnabled = true) }
    }
    data class OnReport(val streamId: String) : VideoPagerResult {
        /**
         * Removes every page whose stream is the reported one.
         */
        override fun reduce(state: ViewState) = state.copy(list = state.list?.filter { it.stream.id != streamId })
    }
    /** The photo request's outcome; the shutter comes back by CaptureEnabled. */
    data class FrameIdGenerated(val result: Result<Unit>) : VideoPagerResult
    object OnChat : VideoPagerResult {
        /**
         * Toggles chat visibility on the current page only.
         */
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(isChatVisible = !it.isChatVisible) }
    }
    object MessageSent : VideoPagerResult {
        /**
         * Clears the sending flag on the current page once the message is sent.
         */
        override fun reduce(state: ViewState) = state.updateCurrent { it.copy(isMessageLoading = false) }
    }
    data class OnBlock(val userId: String) : VideoPagerResult {
        /**
         * Removes every stream owned by the blocked user.
         */
        override fun reduce(state: ViewState) = state.copy(list = state.list?.filter { it.stream.ownerId() != userId })
    }
    data class OpenProfile(val userId: String) : VideoPagerResult
    object OnCameraShutterSound : VideoPagerResult
}

/** The id of the stream's owner, or "" for a stream without one. */
fun StreamEvent.ownerId(): String = promoters.owner?.user?.id.orEmpty()

/** One-off actions for the screen. */
sealed interface VideoPagerEffect {
    object NewPageSettled : VideoPagerEffect
    data class PlayerError(val error: PlaybackException) : VideoPagerEffect
    object FinishStream : VideoPagerEffect
    object OnBack : VideoPagerEffect
    data class Menu(val stream: StreamEvent) : VideoPagerEffect
    data class OpenProfile(val userId: String) : VideoPagerEffect {
        val profileId: String get() = userId
    }
    object PlayCameraShutterSound : VideoPagerEffect
    object NoOp : VideoPagerEffect
}
