/*
 * Holds the JSON body for posting a chat message to a stream, with its Gson field names fixed by
 * annotation.
 */
package com.evritro.app.feature_stream_chat.data.remote.stream.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PostMessageRequest(
    @SerializedName("streamId") val streamId: String,
    @SerializedName("message") val message: String,
)
