/*
 * Wraps a chat service so that each call's successful response is mapped from remote models into
 * domain chat rooms and messages.
 */
package com.evritro.app.feature_chat.data.repo

import chatapi.ChatService
import app.chat.ChatMessageInfo
import app.chat.Message
import com.evritro.app.feature_notifications.data.remote.model.MarkAsReadBody
import com.evritro.app.feature_chat.data.remote.model.toChatRoom
import com.evritro.app.feature_chat.data.remote.model.toMessage
import com.evritro.app.feature_chat.data.remote.model.ChatMessageBody
import com.evritro.app.feature_chat.data.remote.model.ChatRoomBody
import com.evritro.app.feature_chat.domain.model.ChatRoom
import paging.PageParams

class ChatRepoImpl(private val chatApi: ChatService) {

    suspend fun createChatRoom(label: String): Result<ChatRoom?> {
        // A null response body stays null through the safe call, so a successful result may hold
        // no room.
        return chatApi.createChatRoom(ChatRoomBody(label)).map { it?.toChatRoom() }
    }

    suspend fun getChatRooms(): Result<List<ChatRoom>> {
        // Rooms that cannot be mapped are skipped
        return chatApi.getChatRooms().map { rooms -> rooms.mapNotNull { it.toChatRoom() } }
    }

    suspend fun getUnreadChatMessageStatus(): Result<Boolean> {
        // Only the hasNewMessages flag of the status response is kept.
        return chatApi.getUnreadChatMessageStatus().map { it.hasNewMessages }
    }

    suspend fun getChatRoomMessages(pageParams: PageParams, roomId: String): Result<List<Message>> {
        // The page and size come from pageParams, and each message is given the requested roomId.
        return chatApi.getChatRoomMessages(roomId, pageParams.page, pageParams.size)
            .map { messages -> messages.map { it.toMessage(roomId) } }
    }

    suspend fun postMessage(message: ChatMessageInfo): Result<Message> {
        // The returned message is mapped with the chatRoomId it was sent to.
        return chatApi.postMessage(
            body = ChatMessageBody(
                chatRoomId = message.chatRoomId,
                message = message.message
            )
        ).map { it.toMessage(message.chatRoomId) }
    }

    suspend fun markAsRead(message: Message): Result<Unit> {
        // Wraps the single message id in a one-element list and returns the service result
        // unchanged.
        return chatApi.markAsRead(body = MarkAsReadBody(messageIds = listOf(message.id)))
    }
}
