/*
 * Maps chat DTOs to domain models; a user without an id is dropped, and missing names become empty
 * strings.
 */
package com.evritro.app.feature_chat.data.remote.model

import app.chat.Message
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_chat.domain.model.ChatRoom
import java.util.Date

fun ChatUserDto.toUser(): User? {
    val id = id ?: return null
    return User(id, name.orEmpty(), userName.orEmpty(), avatar, isLive, isAmbassador, null)
}

/** A room without an id or with no known participant gives null. */
fun ChatRoomDto.toChatRoom(): ChatRoom? {
    val id = id ?: return null
    // Participants without an id are skipped, so a room where every participant lacks an id gives
    // null.
    val users = participants.orEmpty().mapNotNull { it.toUser() }
    if (users.isEmpty()) return null
    return ChatRoom(id, users, lastMessage, label, lastMessageSeen)
}

/**
 * A sender without an id becomes a user with empty id and names; createAt is read by Date as epoch
 * milliseconds.
 */
fun MessageDto.toMessage(chatRoomId: String): Message = Message(
    id = id,
    chatRoomId = chatRoomId,
    from = sender.toUser() ?: User("", "", "", null, null, null, null),
    createdAt = Date(createAt),
    messageBody = messageBody,
    messageSeenBy = messageSeenBy.orEmpty(),
    databaseId = null,
)
