/*
 * A feed item reporting a confirmed co-authorship and carrying the post reference; isSeen mirrors
 * seen and copy delegates to CommonUtils.copyWithId.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class CoAuthConfirmedNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val confirmation: CoAuthorshipConfirmation,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
