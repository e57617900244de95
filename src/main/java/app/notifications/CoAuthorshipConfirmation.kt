/*
 * Pairs a post id with its preview URL for co-authorship notifications.
 */
package app.notifications

data class CoAuthorshipConfirmation(
    val postId: String,
    val postPreviewUrl: String,
)
