/*
 * Gson model for a block-status response. Any field missing from the JSON stays null.
 */
package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockResponse(
    @field:SerializedName("profileId") var profileId: String? = null,
    @field:SerializedName("isBlocked") var isBlocked: Boolean? = null
)
