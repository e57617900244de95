/*
 * The smallest feed item, holding only id, seen and a nullable inboxAt; isSeen mirrors seen.
 */
package app.notifications


data class MessageNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
) : FeedItem {
    override fun copy(): FeedItem = CommonUtils.copyWithId(this)
    override val isSeen: Boolean get() = seen
}
