/*
 * Same shape as the start event, but eventType defaults to FINISH_STREAM, so both serialize with
 * identical keys and differ only in type.
 */
package com.evritro.app.feature_broadcast.data.remote.model.socket

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StopStreamEvent(
    @SerializedName("eventType")
    val eventType: String = "FINISH_STREAM",
    @SerializedName("streamId")
    val streamId: String
)
