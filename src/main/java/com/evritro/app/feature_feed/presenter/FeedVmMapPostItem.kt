/*
 * Turns an indexed post into a feed post item, attaching the view model's current not-safe-content
 * flag and the ambassador status read from preferences.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedItem
import app.paging.IndexedData

internal suspend fun FeedVm.mapToPostItem(it: IndexedData<Post>): FeedItem.PostItem {
    return FeedItem.PostItem(
        it.index,
        it.data,
        notSafeContentAllowed,
        preferences.isAmbassador()
    )
}
