/*
 * ChatCreateResult for a failed chat room creation, carrying its message.
 */
package app.chat2

data class OnChatRoomCreationError(
    val message: String
) : ChatCreateResult
