/*
 * A feed item for an emotion left on a post, carried as NewPostEmotion; isSeen mirrors seen and
 * copy delegates to CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class NewEmotionNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val postEmotion: NewPostEmotion,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
