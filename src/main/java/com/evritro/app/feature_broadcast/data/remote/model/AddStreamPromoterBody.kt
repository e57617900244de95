/*
 * Request body that pairs a user with a stream under a promoter role; Gson writes each field under
 * its SerializedName key.
 */
package com.evritro.app.feature_broadcast.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AddStreamPromoterBody(
    @field:SerializedName("streamId")
    val streamId: String,
    @field:SerializedName("userId")
    val userId: String,
    @field:SerializedName("streamPromoterRole")
    val streamPromoterRole: String
)
