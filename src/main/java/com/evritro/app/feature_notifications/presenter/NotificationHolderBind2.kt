package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.CoAuthConfirmedNotification

/**
 * Click action of a co auth confirmed notification: opens the confirmed post.
 */
internal fun coAuthConfirmedNotificationAction(handler: NotificationsAdapter, notification: CoAuthConfirmedNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.confirmation.postId))
}
