/*
 * Reply request naming the target user's id, comment id and username.
 */
package app.comment.ui

internal data class ReplyClick(
    val replyToUserId: String,
    val commentId: String,
    val username: String
): CommentsAdapterCallback
