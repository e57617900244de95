package com.evritro.app.feature_broadcast.presenter.broadcast

import chat.ChatMessage
import com.evritro.app.common.socket.data.ServerEvents
import com.evritro.app.common.socket.data.model.SocketMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import notifications.NotificationRepository
import streamchat.StreamChatAdapter

/** The chat lines sent to the stream, as they come in on the socket, read on [NotificationRepository.dispatcher]. */
fun NotificationRepository.streamChatMessages(): Flow<ChatMessage> =
    repository.socket.incomingMessages.filterIsInstance<SocketMessage>()
        .filter { it.serverEvent == ServerEvents.STREAM_MESSAGE }
        .mapNotNull { message ->
            val data = message.data ?: return@mapNotNull null
            ChatMessage(name = data.userName, avatarUrl = data.userAvatar, message = data.message)
        }
        .flowOn(dispatcher)

/** Adds one chat line below the ones submitted, so lines that come in before a diff is done all stay. */
fun StreamChatAdapter.submitNewMessage(message: ChatMessage) {
    submitList(submitted + message)
}
