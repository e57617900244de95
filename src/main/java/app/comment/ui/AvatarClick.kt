/*
 * Callback event carrying the id of a tapped avatar's user.
 */
package app.comment.ui

internal data class AvatarClick(val userId: String) : CommentsAdapterCallback
