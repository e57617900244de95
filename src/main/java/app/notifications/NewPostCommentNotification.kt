/*
 * A feed item for a new comment on a post, with the same fields as the like and reply comment
 * notifications; isSeen mirrors seen.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class NewPostCommentNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val postComment: PostComment,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
