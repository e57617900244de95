/*
 * A feed item for a like on a post comment, which it references through PostComment; isSeen
 * mirrors seen.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class LikeOnFeedCommentNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val postComment: PostComment,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
