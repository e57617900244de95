/*
 * Holds one ambassador from the server, with live and follow state.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmbassadorResponse(
    val id: String,
    val name: String,
    val userName: String?,
    val avatar: String?,
    val isAmbassador: Boolean,
    val isLive: Boolean,
    // The server sends this flag as "isFollowing".
    @field:SerializedName("isFollowing") val isFollowed: Boolean,
)
