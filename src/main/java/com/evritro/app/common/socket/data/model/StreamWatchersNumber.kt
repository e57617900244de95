/*
 * Payload pairing a stream id with a watcher number; both fields are required and non-null.
 */
package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StreamWatchersNumber(
    @SerializedName("streamId")
    val streamId: String,
    @SerializedName("number")
    val number: Int,
)
