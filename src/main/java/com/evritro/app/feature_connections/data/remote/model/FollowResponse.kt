/*
 * Gson model that maps the JSON keys "followBy" and "isFollow" onto profileId and isFollowing.
 */
package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowResponse(
    @field:SerializedName("followBy") var profileId: String? = null,
    @field:SerializedName("isFollow") var isFollowing: Boolean? = null
)
