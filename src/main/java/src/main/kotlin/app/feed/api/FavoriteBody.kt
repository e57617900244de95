package app.feed.api

import H5.b_2

/**
 * Holds one field, whose annotated name is "liveFeedId".
 */
data class FavoriteBody(
    @b_2("liveFeedId") private val liveFeedId: String
)
