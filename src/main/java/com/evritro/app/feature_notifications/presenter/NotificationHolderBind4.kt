package com.evritro.app.feature_notifications.presenter

import com.evritro.app.common.models.domain.StreamEventType
import app.notifications2.JoinEvent
import app.notifications.PrivateStreamCreatedNotification

/**
 * Click action of a private stream created notification: joins the private event.
 */
internal fun privateStreamJoinAction(handler: NotificationsAdapter, notification: PrivateStreamCreatedNotification): () -> Unit = {
    handler.listener.invoke(JoinEvent(notification.event.eventId, StreamEventType.PRIVATE))
}
