/*
 * Wraps the "playback_policies" array; both the list and its entries may be null.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NewAssetSettings(
    @SerializedName("playback_policies")
    var playbackPolicies: List<String?>? = null
)
