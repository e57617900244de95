/*
 * Toggles a post's favorite state in the current feed; it is skipped when no feed is set, and
 * failures are reported.
 */
package com.evritro.app.feature_feed.presenter

private suspend fun FeedVm.toggleFavorites(postId: String) {
    val currentFeed = feedType ?: return
    toggleFavoritesUseCase(currentFeed, postId)
        .onFailure(::onError)
}
