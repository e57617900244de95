/*
 * Fetches a post through getPostUseCase for the current feed, or for the regular feed when no feed
 * type is set yet.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.feature_feed.domain.model.FeedType

private suspend fun FeedVm.getPostAndUpdateCache(postId: String) {
    val currentFeed = feedType ?: FeedType.RegularFeed
    getPostUseCase(currentFeed, postId)
}
