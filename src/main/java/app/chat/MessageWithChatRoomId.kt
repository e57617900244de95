/*
 * Bundles a message with its chat room and that room's id.
 */
package app.chat

import com.evritro.app.feature_chat.domain.model.ChatRoom

data class MessageWithChatRoomId(
    val chatRoomId: String,
    val message: Message,
    val chatRoom: ChatRoom,
)
