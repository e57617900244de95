package app.feed.api

import H5.b_2

/**
 * Both fields carry annotated names matching their property names.
 */
data class ReactionBody(
    @b_2("feedId") private val feedId: String,
    @b_2("emotion") private val emotion: String
)
