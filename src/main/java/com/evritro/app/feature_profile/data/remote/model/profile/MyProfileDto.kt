/*
 * Holds one profile record: identity, optional links and birth date, follower and co-author
 * counts, live and ambassador flags, and one on/off switch per notification kind.
 */
package com.evritro.app.feature_profile.data.remote.model.profile

import androidx.annotation.Keep

@Keep
data class MyProfileDto(
    val id: String,
    val avatar: String? = null,
    val country: String? = null,
    val lang: String?,
    val name: String,
    val userName: String,
    val dob: String? = null,
    val shortBio: String? = null,
    val personalSiteLink: String? = null,
    val instaLink: String? = null,
    val tiktokLink: String? = null,
    val coAuthorsCount: Int = 0,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
    val isAmbassador: Boolean = false,
    val isLive: Boolean = false,
    /* notifications part */
    val awardNotification: Boolean = false,
    val newFollowerNotification: Boolean = false,
    val messagesNotification: Boolean = false,
    val myFollowingEventsNotification: Boolean = false,
    val coAuthorshipConfirmationNotification: Boolean = false,
    val markedAsCoAuthorNotification: Boolean = false,
    val photoEventsNotification: Boolean = false,
    val streamInviteNotification: Boolean = false,
    val address: String? = null
)
