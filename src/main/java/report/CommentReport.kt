package report

/**
 * A report filed against a comment.
 */
data class CommentReport(val commentId: String, val message: String) : Report
