/*
 * A feed item whose only payload is the nullable sender; isSeen mirrors seen and copy delegates to
 * CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class NewFollowerNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
