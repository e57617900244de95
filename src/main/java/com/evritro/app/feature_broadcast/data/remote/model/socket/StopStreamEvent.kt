package com.evritro.app.feature_broadcast.data.remote.model.socket

import serialization.FieldAlias
import androidx.annotation.Keep

/**
 * eventType defaults to "FINISH_STREAM", so callers supply only streamId.
 */
@Keep
data class StopStreamEvent(
    @FieldAlias("eventType")
    val eventType: String = "FINISH_STREAM",
    @FieldAlias("streamId")
    val streamId: String
)
