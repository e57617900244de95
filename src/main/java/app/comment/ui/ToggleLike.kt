/*
 * Event telling the listener a comment's or reply's like was toggled.
 */
package app.comment.ui

internal data class ToggleLike(val commentId: String): CommentsAdapterCallback
