/*
 * Holds the created stream's fields, each nullable with a null default, so Gson leaves absent keys
 * null and callers must null-check.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Data(
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("latency_mode")
    var latencyMode: String? = null,
    @SerializedName("max_continuous_duration")
    var maxContinuousDuration: Int? = null,
    @SerializedName("new_asset_settings")
    var newAssetSettings: NewAssetSettings? = null,
    @SerializedName("playback_ids")
    var playbackIds: List<PlaybackId?>? = null,
    @SerializedName("reconnect_window")
    var reconnectWindow: Int? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("stream_key")
    var streamKey: String? = null
)
