/*
 * Pairs a stream id with an eventType that defaults to START_STREAM, so only streamId must be
 * supplied; @SerializedName fixes the Gson keys.
 */
package com.evritro.app.feature_broadcast.data.remote.model.socket

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StartStreamEvent(
    @SerializedName("eventType")
    val eventType: String = "START_STREAM",
    @SerializedName("streamId")
    val streamId: String
)
