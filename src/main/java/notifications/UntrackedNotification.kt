package notifications

import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem

/**
 * The row that the list puts at its head from the co-authorship counter: it is no notification of
 * the server, so it is never marked as read.
 */
typealias UntrackedNotification = CoAuthWaitingConfirmationNotification

/** A notification is read once it was seen. */
val FeedItem.isRead: Boolean
    get() = isSeen
