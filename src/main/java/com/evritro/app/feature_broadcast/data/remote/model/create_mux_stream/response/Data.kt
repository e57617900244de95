package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import H5.b_2
import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Any absent key stays
 * null, including streamKey, and playbackIds entries may themselves be null.
 */
@Keep
data class Data(
    @b_2("created_at")
    var createdAt: String? = null,
    @b_2("id")
    var id: String? = null,
    @b_2("latency_mode")
    var latencyMode: String? = null,
    @b_2("max_continuous_duration")
    var maxContinuousDuration: Int? = null,
    @b_2("new_asset_settings")
    var newAssetSettings: NewAssetSettings? = null,
    @b_2("playback_ids")
    var playbackIds: List<PlaybackId?>? = null,
    @b_2("reconnect_window")
    var reconnectWindow: Int? = null,
    @b_2("status")
    var status: String? = null,
    @b_2("stream_key")
    var streamKey: String? = null
)
