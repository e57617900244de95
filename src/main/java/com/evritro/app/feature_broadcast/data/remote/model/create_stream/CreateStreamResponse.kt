/*
 * Holds an id and a status string, kept whole under code shrinking.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_stream

import androidx.annotation.Keep

@Keep
data class CreateStreamResponse(
    val id: String,
    val status: String
)
