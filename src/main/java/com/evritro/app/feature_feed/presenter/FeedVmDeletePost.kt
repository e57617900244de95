/*
 * Deletes a post from the current feed; on success it emits ActionDone with the result, or 0 when
 * that is null.
 */
package com.evritro.app.feature_feed.presenter

import feed.FeedEvent

private suspend fun FeedVm.deletePost(postId: String) {
    val currentFeed = feedType ?: return
    deletePostUseCase(currentFeed, postId).onSuccess {
        sendEvent(FeedEvent.ActionDone(it ?: 0))
    }
}
