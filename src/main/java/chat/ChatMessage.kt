package chat

/** One line of a live stream's chat, as the viewers show it. */
data class ChatMessage(
    val name: String,
    val avatarUrl: String?,
    val message: String,
)
