package com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response

import H5.b_2
import androidx.annotation.Keep

/**
 * Every field defaults to null, so a response lacking the data key leaves data null; callers must
 * check it.
 */
@Keep
data class CreateMuxResponse(
    @b_2("data")
    var data: Data? = null
)
