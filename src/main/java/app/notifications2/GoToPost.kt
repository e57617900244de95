package app.notifications2

/**
 * Action that opens a post.
 *
 * @property postId The ID of the post to open.
 */
data class GoToPost(
    val postId: String,
) : NotificationAction
