package com.evritro.app.feature_notifications.presenter

import app.notifications2.AcceptInvite
import app.notifications.StreamInviteNotification

/**
 * Click action of a stream invite notification: accepts the invite to the event.
 */
internal fun streamInviteNotificationAction(handler: NotificationsAdapter, notification: StreamInviteNotification): () -> Unit = {
    handler.listener.invoke(AcceptInvite(notification.event.eventId))
}
