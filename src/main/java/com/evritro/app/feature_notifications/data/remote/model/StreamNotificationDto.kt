/*
 * Carries a stream id with optional title, start time and stream type.
 */
package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep

@Keep
data class StreamNotificationDto(
    val streamId: String,
    val title: String?,
    val willStartAt: String?,
    val streamType: String?,
)
