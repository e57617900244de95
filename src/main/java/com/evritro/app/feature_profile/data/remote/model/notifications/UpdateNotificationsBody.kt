/*
 * Request body of nullable notification toggles, one Boolean per notification kind.
 */
package com.evritro.app.feature_profile.data.remote.model.notifications

import androidx.annotation.Keep

/**
 * Every field defaults to null, so a caller can build this body by naming only the toggles it
 * wants to set.
 */
@Keep
data class UpdateNotificationsBody(
    val awardNotification: Boolean? = null,
    val newFollowerNotification: Boolean? = null,
    val messagesNotification: Boolean? = null,
    val myFollowingEventsNotification: Boolean? = null,
    val coAuthorshipConfirmationNotification: Boolean? = null,
    val markedAsCoAuthorNotification: Boolean? = null,
    val photoEventsNotification: Boolean? = null,
    val streamInviteNotification: Boolean? = null,
)
