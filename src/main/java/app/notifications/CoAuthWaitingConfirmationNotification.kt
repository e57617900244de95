/*
 * A feed item with no sender that carries only a count; isSeen mirrors seen and copy delegates to
 * CommonUtils.copyWithId.
 */
package app.notifications


data class CoAuthWaitingConfirmationNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val count: Int,
    ) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
