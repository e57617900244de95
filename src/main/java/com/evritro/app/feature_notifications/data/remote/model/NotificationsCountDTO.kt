package com.evritro.app.feature_notifications.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Kept through shrinking; the property name differs from the string passed to SerializedName.
 */
@Keep
data class NotificationsCountDTO(
    @SerializedName("newMessagesCount")
    val notificationsCount: Int
)
