/*
 * Holds a user's descriptive fields as one Parcelable value; id and name are non-null strings,
 * every other String field may be null, and the ambassador flag and three counts are always
 * present.
 */
package com.evritro.app.feature_profile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBio(
    val id: String,
    val name: String,
    val userName: String?,
    val isAmbassador: Boolean,
    val avatar: String?,
    val country: String?,
    val address: String?,
    val lang: String?,
    val dob: String?,
    val shortBio: String?,
    val personalSiteLink: String?,
    val tiktokLink: String?,
    val instagramLink: String?,
    val coAuthorsCount: Int,
    val followersCount: Int,
    val followingCount: Int
) : Parcelable
