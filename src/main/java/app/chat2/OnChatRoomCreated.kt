/*
 * ChatCreateResult for a successful creation, holding the newly created chat room.
 */
package app.chat2

import com.evritro.app.feature_chat.domain.model.ChatRoom

data class OnChatRoomCreated(
    val chatRoom: ChatRoom
) : ChatCreateResult
