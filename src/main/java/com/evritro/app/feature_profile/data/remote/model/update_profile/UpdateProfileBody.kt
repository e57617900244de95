/*
 * Carries the fields of a profile update request; every property is nullable and defaults to null,
 * so callers set only what they change.
 */
package com.evritro.app.feature_profile.data.remote.model.update_profile

import androidx.annotation.Keep

@Keep
data class UpdateProfileBody(
    val pushToken:String? = null,
    val avatar : String? = null,
    val country: String? = null,
    val lang: String? = null,
    val personalSiteLink: String? = null,
    val tiktokLink: String? = null,
    val instaLink: String? = null,
    val name:String? = null,
    val dob: String? = null,
    val shortBio: String? = null,
    val address: String? = null
)
