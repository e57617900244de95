package com.evritro.app.feature_live_streams.data.remote.model.socket

import H5.b_2
import androidx.annotation.Keep

@Keep
data class StopWatchLiveStreamEvent(
    @b_2("eventType")
    val eventType: String = "DISCONNECT_FROM_STREAM",
    @b_2("streamId")
    val streamId: String
)
