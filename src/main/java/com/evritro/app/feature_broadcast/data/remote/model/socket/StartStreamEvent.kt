package com.evritro.app.feature_broadcast.data.remote.model.socket

import serialization.FieldAlias
import androidx.annotation.Keep

/**
 * eventType defaults to "START_STREAM", so callers supply only streamId.
 */
@Keep
data class StartStreamEvent(
    @FieldAlias("eventType")
    val eventType: String = "START_STREAM",
    @FieldAlias("streamId")
    val streamId: String
)
