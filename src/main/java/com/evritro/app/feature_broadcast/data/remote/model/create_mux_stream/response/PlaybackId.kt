package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import H5.b_2
import androidx.annotation.Keep

/**
 * Either field stays null when its key is absent, so check id before using it.
 */
@Keep
data class PlaybackId(
    @b_2("id")
    var id: String? = null,
    @b_2("policy")
    var policy: String? = null
)
