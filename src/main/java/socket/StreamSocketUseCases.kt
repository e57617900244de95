package socket

import chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.scan

/** The chat of a live stream as received on the socket, oldest first. */
class StreamMessagesUseCase(private val socketChat: SocketChatRepositoryImpl) {
    operator fun invoke(streamId: String): Flow<List<ChatMessage>> =
        socketChat.streamMessages(streamId)
            .scan(emptyList<ChatMessage>()) { messages, message -> messages + message }
            .drop(1)
}

/** The number of viewers of a live stream as received on the socket. */
class WatchersCountUseCase(private val socketChat: SocketChatRepositoryImpl) {
    operator fun invoke(streamId: String): Flow<Int> = socketChat.watchersCount(streamId)
}
