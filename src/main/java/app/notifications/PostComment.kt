/*
 * Locates a comment by post id and comment id, and adds the post's preview URL.
 */
package app.notifications

data class PostComment(
    val postId: String,
    val commentId: String,
    val postPreviewUrl: String,
)
