package com.evritro.app.feature_notifications.presenter

import app.notifications2.DismissNotificationAction

/**
 * Click action that dismisses the notification.
 */
internal fun dismissNotificationClickAction(handler: NotificationsAdapter): () -> Unit = {
    handler.listener.invoke(DismissNotificationAction)
}
