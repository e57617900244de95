package app.comments

import H5.b_2

/**
 * All fields are private: set only through the constructor, never read from outside.
 */
data class CommentBody(
    @b_2("liveFeedId")
    private val postId: String,
    @b_2("commentBody")
    private val comment: String,
    @b_2("replyToUserId")
    private val replyToUserId: String,
    )
