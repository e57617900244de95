package commentmodel

/**
 * A comment to send: authorId is the user it answers (the post's publisher for a top-level
 * comment).
 */
data class CommentDraft(
    val authorId: String,
    val postId: String,
    val text: String,
)
