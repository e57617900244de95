/*
 * A feed item pairing a nullable sender with a StreamEvent2 payload; isSeen mirrors seen and copy
 * delegates to CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class PrivateStreamCreatedNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val event: StreamEvent2,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
