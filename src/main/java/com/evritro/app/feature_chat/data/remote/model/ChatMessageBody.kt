/*
 * Gson request body naming the room and the message text to send.
 */
package com.evritro.app.feature_chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatMessageBody(
    @SerializedName("chatRoomId") val chatRoomId: String,
    @SerializedName("message") val message: String,
)
