package com.evritro.app.feature_notifications.data.remote.model

import H5.b_2
import androidx.annotation.Keep

/**
 * Kept through shrinking; the property name differs from the string passed to b_2.
 */
@Keep
data class NotificationsCountDTO(
    @b_2("newMessagesCount")
    val notificationsCount: Int
)
