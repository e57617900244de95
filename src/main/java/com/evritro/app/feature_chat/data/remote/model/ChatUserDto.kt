/*
 * Gson model of a chat user with all fields nullable; toUser returns null without an id and
 * empties missing names.
 */
package com.evritro.app.feature_chat.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatUserDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("userName") val userName: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("isLive") val isLive: Boolean?,
    @SerializedName("isAmbassador") val isAmbassador: Boolean?,
)
