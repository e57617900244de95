/*
 * Loads the top categories and shows them in the header next to the feed's own category; failures
 * go to onError.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.feature_feed.domain.model.FeedType
import app.feed.Categories

private suspend fun FeedVm.getCategories(feed: FeedType.CategoryFeed) {
    topIndexUseCase().onSuccess {
        updateState(headerState = Categories(feed.category, it.topCategories))
    }.onFailure(::onError)
}
