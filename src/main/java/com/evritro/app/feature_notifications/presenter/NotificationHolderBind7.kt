package com.evritro.app.feature_notifications.presenter

import app.notifications2.JoinEvent
import app.notifications.StreamStartedNotification

/**
 * Click action of a stream started notification: joins the started event.
 */
internal fun streamStartedNotificationAction(handler: NotificationsAdapter, notification: StreamStartedNotification): () -> Unit = {
    val event = notification.event
    handler.listener.invoke(JoinEvent(event.eventId, event.streamEventType))
}
