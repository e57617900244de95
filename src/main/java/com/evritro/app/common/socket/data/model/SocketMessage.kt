/*
 * Data class for a socket message envelope, bound to Gson through serialized names; every field is
 * nullable and defaults to null, so any absent key simply stays null.
 */
package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SocketMessage(
    @SerializedName("data") var data: SocketMessageData? = null,
    @SerializedName("httpCode") var httpCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("serverEvent") var serverEvent: String? = null
)
