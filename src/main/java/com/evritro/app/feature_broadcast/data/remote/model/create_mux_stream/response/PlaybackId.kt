/*
 * One entry of the playback_ids list, pairing an id with its policy string; both nullable.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PlaybackId(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("policy")
    var policy: String? = null
)
