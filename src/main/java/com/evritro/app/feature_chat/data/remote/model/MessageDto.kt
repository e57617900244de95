/*
 * Gson model of one chat message; toMessage turns the Long createAt into a Date and a null
 * messageSeenBy into empty.
 */
package com.evritro.app.feature_chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("sender") val sender: ChatUserDto,
    @SerializedName("createAt") val createAt: Long,
    @SerializedName("messageBody") val messageBody: String,
    @SerializedName("messageSeenBy") val messageSeenBy: List<String>?,
)
