/*
 * Holds one live stream's screen state, with follow, sound, chat and capture flags defaulting for
 * a fresh item, and turns it into playback data.
 */
package app.livestream.ui

import app.video.model.VideoData
import chat.ChatMessage
import com.evritro.app.common.models.domain.StreamEvent

data class LiveStreamItemUiModel(
    val stream: StreamEvent,
    val isFollowed: Boolean? = null,
    val viewersCount: Int = 0,
    val soundEnabled: Boolean = true,
    val liveAudioEnabled: Boolean = false,
    val isChatVisible: Boolean = false,
    val chatMessages: List<ChatMessage> = emptyList(),
    val isMessageLoading: Boolean = false,
    val isCaptureEnabled: Boolean = true
) {

    fun toDetails(): VideoData {
        // A missing stream link falls back to an empty media URI instead of null.
        return VideoData(id = stream.id, mediaUri = stream.streamLink ?: "")
    }

}
