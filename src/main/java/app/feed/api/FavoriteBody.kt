/*
 * Gson request body that carries one live feed id under its JSON key.
 */
package app.feed.api

import com.google.gson.annotations.SerializedName

data class FavoriteBody(
    @SerializedName("liveFeedId") private val liveFeedId: String
)
