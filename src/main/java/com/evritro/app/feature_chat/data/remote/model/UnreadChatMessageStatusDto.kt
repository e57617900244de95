/*
 * Gson model of the single flag telling whether new chat messages exist.
 */
package com.evritro.app.feature_chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnreadChatMessageStatusDto(
    @SerializedName("hasNewMessages") val hasNewMessages: Boolean,
)
