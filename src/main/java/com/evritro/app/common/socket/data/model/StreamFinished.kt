package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName as FieldAlias
import androidx.annotation.Keep

/**
 * streamId is non-null with no default, so it must always be supplied.
 */
@Keep
data class StreamFinished(
    @FieldAlias("streamId")
    val streamId: String,
)
