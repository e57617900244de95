/*
 * Collects the socket's incoming stream and writes each chat message of one room into the message
 * table, which the paged list reads. Other events, other rooms and messages without an id are
 * skipped; missing fields fall back to the room and the current time.
 */
package com.evritro.app.feature_chat.domain.usecase

import app.chat.Message
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.socket.data.ServerEvents
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.common.socket.data.model.SocketMessage
import com.evritro.app.common.socket.data.model.SocketMessageData
import com.evritro.app.feature_chat.data.local.MessageDao
import com.evritro.app.feature_chat.domain.model.ChatRoom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withContext
import java.util.Date

/** Stores each message of the room that arrives over the socket; the paged list picks it up from the database. */
class ListenChatMessagesUseCase2(
    private val repository: SocketManagerImpl,
    private val dispatcher: CoroutineDispatcher,
    private val chatRepository: MessageDao,
) {
    /**
     * Returns only when incomingMessages completes, so callers run it in a coroutine they cancel
     * when leaving the room.
     */
    suspend fun listen(chatRoom: ChatRoom, userId: String) {
        withContext(dispatcher) {
            repository.incomingMessages.filterIsInstance<SocketMessage>().collect { socketMessage ->
                if (socketMessage.serverEvent != ServerEvents.CHAT_MESSAGE) return@collect
                val data = socketMessage.data ?: return@collect
                // This id check is what keeps messageId!! in toMessage from throwing.
                if (data.chatRoomId != chatRoom.id || data.messageId == null) return@collect
                chatRepository.insert(data.toMessage(chatRoom, userId))
            }
        }
    }

    private fun SocketMessageData.toMessage(chatRoom: ChatRoom, userId: String): Message {
        val sender = from
        // A sender with an id is used as given; otherwise the room's other participant is assumed,
        // e.g. room users A and B with userId A gives B.
        val user = if (sender?.id != null) {
            User(sender.id, sender.name.orEmpty(), sender.userName.orEmpty(), sender.avatar, sender.isLive, sender.isAmbassador, null)
        } else {
            chatRoom.findOtherParticipant(userId)
        }
        // Without createAt the arrival time is used, and without messageBody the message field.
        return Message(
            id = messageId!!,
            chatRoomId = chatRoom.id,
            from = user,
            createdAt = createAt ?: Date(),
            messageBody = messageBody ?: message,
            messageSeenBy = messageSeenBy.orEmpty(),
            databaseId = null,
        )
    }
}
