package com.evritro.app.feature_stream_chat.data.remote.stream.model

import H5.b_2
import androidx.annotation.Keep

/**
 * Kept so code shrinking leaves this class and its fields intact.
 */
@Keep
data class PostMessageRequest(
    @b_2("streamId") val streamId: String,
    @b_2("message") val message: String,
)
