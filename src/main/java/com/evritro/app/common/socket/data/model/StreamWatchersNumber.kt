package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName as FieldAlias
import androidx.annotation.Keep

/**
 * Both fields are non-null with no default. number is a plain Int count for one streamId.
 */
@Keep
data class StreamWatchersNumber(
    @FieldAlias("streamId")
    val streamId: String,
    @FieldAlias("number")
    val number: Int,
)
