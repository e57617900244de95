package app.notifications2

/**
 * Class representing an event to navigate to a post
 *
 * @property postId The post id to navigate to
 */
data class NavigateToPost(
    val postId: String
) : NotificationEffect
