package com.evritro.app.feature_chat.data.repo

import chatapi.ChatService
import app.chat.ChatMessageInfo
import app.chat.Message
import chatrequest.MarkAsReadBody
import com.google.android.play.core.appupdate.b_2
import com.evritro.app.feature_chat.data.remote.model.ChatMessageBody
import com.evritro.app.feature_chat.data.remote.model.ChatRoomBody
import com.evritro.app.feature_chat.domain.model.ChatRoom
import paging.PageParams

/**
 * Failures from chatApi pass through unchanged, since Result.map only converts successes; an
 * exception thrown while mapping escapes instead of becoming a failed Result.
 */
class ChatRepoImpl(private val chatApi: ChatService) {

    suspend fun createChatRoom(label: String): Result<ChatRoom?> {
        // A successful call can still hold null, because this mapping may yield null, as
        // getChatRooms shows with mapNotNull.
        return chatApi.createChatRoom(ChatRoomBody(label)).map { b_2.Y(it) }
    }

    suspend fun getChatRooms(): Result<List<ChatRoom>> {
        // Rooms that cannot be mapped are skipped
        return chatApi.getChatRooms().map { rooms -> rooms.mapNotNull { b_2.Y(it) } }
    }

    suspend fun getUnreadChatMessageStatus(): Result<Boolean> {
        return chatApi.getUnreadChatMessageStatus().map { it.hasNewMessages }
    }

    suspend fun getChatRoomMessages(pageParams: PageParams, roomId: String): Result<List<Message>> {
        return chatApi.getChatRoomMessages(roomId, pageParams.pages, pageParams.cursor)
            .map { messages -> messages.map { b_2.W(it, roomId) } }
    }

    suspend fun postMessage(message: ChatMessageInfo): Result<Message> {
        return chatApi.postMessage(
            body = ChatMessageBody(
                chatRoomId = message.chatRoomId,
                message = message.message
            )
        ).map { b_2.W(it, message.chatRoomId) }
    }

    suspend fun markAsRead(message: Message): Result<Unit> {
        // Only this one message is marked, sent as a single-item ID list.
        return chatApi.markAsRead(body = MarkAsReadBody(messageId = listOf(message.id)))
    }
}
