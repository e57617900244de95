/*
 * Socket event payload that asks to stop watching the stream named by streamId.
 */
package com.evritro.app.feature_live_streams.data.remote.model.socket

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Same shape as StartWatchLiveStreamEvent; only eventType's default differs.
 */
@Keep
data class StopWatchLiveStreamEvent(
    @SerializedName("eventType")
    val eventType: String = "DISCONNECT_FROM_STREAM",
    @SerializedName("streamId")
    val streamId: String
)
