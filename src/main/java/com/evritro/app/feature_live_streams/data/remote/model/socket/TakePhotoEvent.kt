/*
 * Socket event, tagged STREAM_SHOT, naming a stream and one frame.
 */
package com.evritro.app.feature_live_streams.data.remote.model.socket

import androidx.annotation.Keep

@Keep
data class TakePhotoEvent(
    val eventType: String = "STREAM_SHOT",
    val streamId: String,
    val frameId: String
)
