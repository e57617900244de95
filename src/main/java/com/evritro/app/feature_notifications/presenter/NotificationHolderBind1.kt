package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.AwardNotification

/**
 * Click action of an award notification: opens the awarded post.
 */
internal fun awardNotificationAction(handler: NotificationsAdapter, notification: AwardNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.award.postId))
}
