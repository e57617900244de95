/*
 * Describes one user profile as read from JSON; id, name and userName are non-null, while links,
 * location and the blocked flag may be null.
 */
package com.evritro.app.feature_profile.data.remote.model.profile

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ProfileDto(
    val id:String,
    val avatar:String? = null,
    val country:String? = null,
    val lang:String?,
    val name:String,
    val userName:String,
    val dob:String? = null,
    val shortBio:String? = null,
    val personalSiteLink:String? = null,
    val instaLink:String? = null,
    val tiktokLink:String?=null,
    val coAuthorsCount:Int = 0,
    val followersCount:Int = 0,
    val followingCount:Int = 0,
    @field:SerializedName("isMeFollowingByThisUser")
    val followedByMe:Boolean = false,
    val isBlocked:Boolean? = false,
    val isAmbassador: Boolean = false,
    val isLive:Boolean = false,
    val address:String? = null
)
