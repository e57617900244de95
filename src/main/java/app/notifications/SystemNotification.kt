/*
 * Feed item that carries only an id, a seen flag and a nullable inboxAt.
 */
package app.notifications

data class SystemNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?
) : FeedItem
