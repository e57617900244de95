package com.evritro.app.feature_feed.data.remote.model

import serialization.FieldAlias
import androidx.annotation.Keep

/**
 * postId is aliased to liveFeedId here, unlike feedId in AmbassadorChoiceResponse.
 */
@Keep
data class FavoriteResponse(
    @field:FieldAlias("liveFeedId")
    val postId: String,
    @field:FieldAlias("isFavorite")
    val isFavorite: Boolean
)
