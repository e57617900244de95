package com.evritro.app.feature_notifications.presenter

import app.notifications2.GoToPost
import app.notifications.ReplyOnFeedCommentNotification

/**
 * Click action of a reply on feed comment notification: opens the post of the comment.
 */
internal fun replyOnFeedCommentNotificationAction(handler: NotificationsAdapter, notification: ReplyOnFeedCommentNotification): () -> Unit = {
    handler.listener.invoke(GoToPost(notification.postComment.postId))
}
