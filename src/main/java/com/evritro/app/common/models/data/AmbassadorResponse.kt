package com.evritro.app.common.models.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class AmbassadorResponse(
    val id: String,
    val name: String,
    val userName: String?,
    val avatar: String?,
    val isAmbassador: Boolean,
    val isLive: Boolean,
    // The server sends this flag as "isFollowing".
    @field:FieldAlias("isFollowing") val isFollowed: Boolean,
)
