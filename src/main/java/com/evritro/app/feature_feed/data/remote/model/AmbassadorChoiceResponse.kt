/*
 * Gson response model that reads JSON "feedId" into postId, plus the isAmbassadorChoice flag under
 * its own field name.
 */
package com.evritro.app.feature_feed.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class AmbassadorChoiceResponse(
    @field:SerializedName("feedId")
    val postId: String,
    val isAmbassadorChoice: Boolean
)
