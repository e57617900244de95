/*
 * Payload naming a finished stream by its required, non-null stream id.
 */
package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StreamFinished(
    @SerializedName("streamId")
    val streamId: String,
)
