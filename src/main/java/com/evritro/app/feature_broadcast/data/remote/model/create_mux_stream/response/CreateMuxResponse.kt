/*
 * Gson maps the top-level JSON reply; the "data" key holds the stream details.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CreateMuxResponse(
    @SerializedName("data")
    var data: Data? = null
)
