/*
 * Groups a UserBio, a hasEvents flag and NotificationsSettings into one value that Parcelize makes
 * Parcelable.
 */
package com.evritro.app.feature_profile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrentUserProfile(
    val bio: UserBio,
    val hasEvents: Boolean,
    val notificationSettings: NotificationsSettings
) : Parcelable
