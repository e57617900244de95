/*
 * Gson response model for a post's favorite state: JSON "liveFeedId" fills postId, and
 * "isFavorite" fills isFavorite.
 */
package com.evritro.app.feature_feed.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FavoriteResponse(
    @field:SerializedName("liveFeedId")
    val postId: String,
    @field:SerializedName("isFavorite")
    val isFavorite: Boolean
)
