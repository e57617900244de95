/*
 * A feed item announcing an award on a post; isSeen mirrors seen and copy delegates to
 * CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class AwardNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val award: NewAward,
    val from: User?,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
