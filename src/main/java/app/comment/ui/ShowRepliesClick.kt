/*
 * Event asking to show the replies of the comment with this id.
 */
package app.comment.ui

internal data class ShowRepliesClick(val commentId: String): CommentsAdapterCallback
