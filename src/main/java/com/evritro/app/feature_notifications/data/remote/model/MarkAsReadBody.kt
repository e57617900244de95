package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep

/**
 * Plain class, so no generated equals or copy; an empty list is allowed.
 */
@Keep
class MarkAsReadBody(
    val messageIds: List<String>
)
