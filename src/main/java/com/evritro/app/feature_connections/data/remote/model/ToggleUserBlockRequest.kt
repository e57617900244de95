/*
 * Gson request body that sends profileId under the JSON key "blockedUserId".
 */
package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToggleUserBlockRequest(
    @field:SerializedName("blockedUserId") var profileId: String? = null
)
