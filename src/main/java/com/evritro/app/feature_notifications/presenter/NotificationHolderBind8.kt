package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.LikeOnFeedCommentNotification

/**
 * Click action of a like on feed comment notification: opens the post of the comment.
 */
internal fun likeOnFeedCommentNotificationAction(handler: NotificationsAdapter, notification: LikeOnFeedCommentNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.postComment.postId))
}
