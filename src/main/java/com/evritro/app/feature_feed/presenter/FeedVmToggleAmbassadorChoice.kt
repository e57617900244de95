/*
 * Toggles a user's ambassador choice in the current feed; it is skipped when no feed is set, and
 * failures are reported.
 */
package com.evritro.app.feature_feed.presenter

private suspend fun FeedVm.toggleAmbassadorChoice(userId: String) {
    val currentFeed = feedType ?: return
    toggleAmbassadorUseCase(currentFeed, userId).onFailure(::onError)
}
