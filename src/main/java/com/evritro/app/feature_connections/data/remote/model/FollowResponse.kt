package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The JSON key "followBy" fills profileId, and "isFollow" fills isFollowing.
 */
@Keep
data class FollowResponse(
    @field:FieldAlias("followBy") var profileId: String? = null,
    @field:FieldAlias("isFollow") var isFollowing: Boolean? = null
)
