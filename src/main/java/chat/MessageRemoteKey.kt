package chat

data class MessageRemoteKey(
    val chatRoomId: String,

    val nextKey: Int?,
)
