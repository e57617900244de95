/*
 * Reports the post with the matching id in the current feed, then emits ActionDone(0); nothing
 * happens when no feed is set.
 */
package com.evritro.app.feature_feed.presenter

import feed.FeedEvent

private suspend fun FeedVm.onReport(postId: String) {
    val currentFeed = feedType ?: return
    reportUseCase(currentFeed) { it.id == postId }
    sendEvent(FeedEvent.ActionDone(0))
}
