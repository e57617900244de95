/*
 * Parses each incoming socket text as a SocketMessage and fans it out to the manager's shared
 * flows by its serverEvent. An event that needs a stream id is dropped when the message carries
 * none.
 */
package com.evritro.app.common.socket.data

import com.evritro.app.common.socket.data.model.SocketMessage
import com.evritro.app.common.socket.data.model.StreamFinished
import com.evritro.app.common.socket.data.model.StreamWatchersNumber
import com.evritro.app.feature_broadcast.domain.models.RequestedPhoto
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * serverEvent values of the incoming messages.
 */
object ServerEvents {
    const val CHAT_MESSAGE = "CHAT_MESSAGE"
    const val STREAM_MESSAGE = "STREAM_MESSAGE"
    const val STREAM_WATCHERS_NUMBER = "STREAM_WATCHERS_NUMBER"
    const val STREAM_FINISHED = "STREAM_FINISHED"
    const val STREAM_SHOT_REQUEST = "STREAM_SHOT_REQUEST"
}

/**
 * Every message goes to incomingMessages (chat and stream chat read it there). Watcher counts also
 * go to disconnectEvents, photo requests to connectEvents and a finished stream to sendEvents.
 */
@Suppress("UNCHECKED_CAST")
internal fun SocketManagerImpl.dispatchIncoming(text: String) {
    // Gson yields null for empty text, and the message is dropped here; malformed JSON throws, and
    // SocketClient.onMessage catches and logs it.
    val message = gson.fromJson(text, SocketMessage::class.java) ?: return
    (incomingMessages as MutableSharedFlow<Any>).tryEmit(message)
    val data = message.data
    val streamId = data?.streamId
    // CHAT_MESSAGE, STREAM_MESSAGE and unknown events reach only incomingMessages.
    when (message.serverEvent) {
        // A count missing from the data is sent as 0.
        ServerEvents.STREAM_WATCHERS_NUMBER -> if (streamId != null) {
            (disconnectEvents as MutableSharedFlow<Any>).tryEmit(StreamWatchersNumber(streamId, data.watchCount ?: 0))
        }
        // Both ids are required; a missing userId is sent as an empty string.
        ServerEvents.STREAM_SHOT_REQUEST -> if (streamId != null && data.frameId != null) {
            (connectEvents as MutableSharedFlow<Any>).tryEmit(RequestedPhoto(data.userId.orEmpty(), streamId, data.frameId))
        }
        ServerEvents.STREAM_FINISHED -> if (streamId != null) {
            (sendEvents as MutableSharedFlow<Any>).tryEmit(StreamFinished(streamId))
        }
    }
}

/**
 * The coroutine dispatcher from the manager's config.
 */
internal val SocketManagerImpl.dispatcher
    get() = config.dispatcher
