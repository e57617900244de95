/*
 * Carries a stream id, separate video and audio URLs, and a second stream id, all required
 * strings.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_stream

import androidx.annotation.Keep

@Keep
data class StartStreamBody(
    val streamId: String,
    val videoStreamUrl: String,
    val audioStreamUrl: String,
    val muxLiveStreamId: String
)
