package com.evritro.app.feature_notifications.presenter

import app.notifications2.ViewPublicEventDetails
import app.notifications.PrivateStreamCreatedNotification

/**
 * Click action of a private stream created notification: shows the event details.
 */
internal fun privateStreamDetailsAction(handler: NotificationsAdapter, notification: PrivateStreamCreatedNotification): () -> Unit = {
    handler.listener.invoke(ViewPublicEventDetails(notification.event.eventId))
}
