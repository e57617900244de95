/*
 * Collects one Notification per category into a single value that Parcelize makes Parcelable.
 */
package com.evritro.app.feature_profile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every category is nullable, so a category can be absent rather than merely disabled.
 */
@Parcelize
data class NotificationsSettings(
    val awards: Notification?,
    val newFollowers: Notification?,
    val messages: Notification?,
    val eventsOfConnections: Notification?,
    val coAuthConfirmation: Notification?,
    val markedAsCoAuthor: Notification?,
    val photoEvents: Notification?,
    val invitations: Notification?
) : Parcelable
