package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.NewEmotionNotification

/**
 * Click action of an emotion notification: opens the post the emotion was added to.
 */
internal fun newEmotionNotificationAction(handler: NotificationsAdapter, notification: NewEmotionNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.postEmotion.postId))
}
