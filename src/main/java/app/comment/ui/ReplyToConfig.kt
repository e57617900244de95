/*
 * Holds the user, comment id and username that a reply targets.
 */
package app.comment.ui

class ReplyToConfig(
    val replyToUserId: String,
    val commentId: String,
    val username: String
)
