/*
 * Feed item for a started stream, with a nullable sender and inboxAt plus the event.
 */
package app.notifications

import com.evritro.app.common.models.domain.User

data class StreamStartedNotification(
    override val id: String,
    override val seen: Boolean,
    val inboxAt: Long?,
    val from: User?,
    val event: StreamEvent2
) : FeedItem
