/*
 * Narrows the socket manager's shared incoming stream to one live stream's chat lines and viewer
 * counts, and forwards outgoing events unchanged. Both incoming flows go through streamEvents,
 * which keeps the SocketMessages of one server event whose data carries the given stream id.
 */
package socket

import chat.ChatMessage
import com.evritro.app.common.socket.data.ServerEvents
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.common.socket.data.model.SocketMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/** A live stream's side of the socket: events sent for a stream, and its chat and watcher count received. */
class SocketChatRepositoryImpl(
    private val socketManager: SocketManagerImpl,
) {

    /**
     * Anything passed here goes to the socket as it is.
     */
    fun emit(event: Any) {
        socketManager.sendMessage(event)
    }

    /**
     * A message with no data is skipped.
     */
    fun streamMessages(streamId: String): Flow<ChatMessage> =
        streamEvents(streamId, ServerEvents.STREAM_MESSAGE).mapNotNull { message ->
            val data = message.data ?: return@mapNotNull null
            // Only the sender's name, avatar and text are kept.
            ChatMessage(name = data.userName, avatarUrl = data.userAvatar, message = data.message)
        }

    /**
     * Messages whose data has no watch count are dropped.
     */
    fun watchersCount(streamId: String): Flow<Int> =
        streamEvents(streamId, ServerEvents.STREAM_WATCHERS_NUMBER).mapNotNull { it.data?.watchCount }

    /**
     * A message without data never matches, because its stream id then reads null.
     */
    private fun streamEvents(streamId: String, serverEvent: String): Flow<SocketMessage> =
        socketManager.incomingMessages.filterIsInstance<SocketMessage>()
            .filter { it.serverEvent == serverEvent && it.data?.streamId == streamId }
}
