/*
 * A feed item for a reply to a post comment, referenced through PostComment; isSeen mirrors seen
 * and copy delegates to CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class ReplyOnFeedCommentNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val postComment: PostComment,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
