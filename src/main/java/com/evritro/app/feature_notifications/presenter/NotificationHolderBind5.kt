package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.NewPostCommentNotification

/**
 * Click action of a new post comment notification: opens the commented post.
 */
internal fun newPostCommentNotificationAction(handler: NotificationsAdapter, notification: NewPostCommentNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.postComment.postId))
}
