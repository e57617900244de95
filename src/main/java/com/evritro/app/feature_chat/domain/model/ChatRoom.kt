/*
 * Parcelable chat room; toChatRoom builds it only with a non-empty participant list.
 */
package com.evritro.app.feature_chat.domain.model

import android.os.Parcelable
import com.evritro.app.common.models.domain.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoom(
    val id: String,
    val participants: List<User>,
    val lastMessage: String?,
    val label: String?,
    val lastMessageSeen: Boolean?,
) : Parcelable {

    /**
     * The first participant other than userId, falling back to the first; an empty list throws.
     */
    fun findOtherParticipant(userId: String): User =
        participants.firstOrNull { it.id != userId } ?: participants.first()
}
