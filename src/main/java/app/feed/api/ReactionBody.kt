/*
 * Gson request body that pairs a feed id with an emotion string.
 */
package app.feed.api

import com.google.gson.annotations.SerializedName

data class ReactionBody(
    @SerializedName("feedId") private val feedId: String,
    @SerializedName("emotion") private val emotion: String
)
