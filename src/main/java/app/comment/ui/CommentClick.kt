/*
 * Long-press event naming a comment or reply and its author's id.
 */
package app.comment.ui

internal data class CommentClick(
    val commentId: String,
    val commentUserId: String
): CommentsAdapterCallback
