/*
 * Gson model of a chat room with every field nullable; toChatRoom drops rooms lacking an id or
 * participants with ids.
 */
package com.evritro.app.feature_chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatRoomDto(
    @SerializedName("id") val id: String?,
    @SerializedName("participants") val participants: List<ChatUserDto>?,
    @SerializedName("lastMessage") val lastMessage: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("lastMessageSeen") val lastMessageSeen: Boolean?,
)
