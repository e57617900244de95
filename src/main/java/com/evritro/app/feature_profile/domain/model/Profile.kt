/*
 * Pairs a UserBio with flags for live status, following, blocking and whether events exist, as one
 * Parcelable value.
 */
package com.evritro.app.feature_profile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    val bio: UserBio,
    val isLive: Boolean,
    val followedByMe: Boolean,
    val blockedByMe: Boolean,
    val hasEvents: Boolean
) : Parcelable
