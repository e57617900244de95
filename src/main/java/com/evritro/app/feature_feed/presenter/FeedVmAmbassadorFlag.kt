/*
 * Stores a new not-safe-content flag on the view model and rebuilds each post item in the current
 * paged data with it; other feed items pass through unchanged.
 */
package com.evritro.app.feature_feed.presenter

import androidx.paging.map
import com.evritro.app.feature_feed.domain.model.FeedItem

private suspend fun FeedVm.collectAmbassadorFlag(flag: Boolean) {
    // Kept on the view model so that pages mapped later by mapToPostItem use the same flag.
    notSafeContentAllowed = flag
    updateState(pagedData = state.pagedData.map {
        when (it) {
            is FeedItem.PostItem -> FeedItem.PostItem(
                it.index,
                it.post,
                notSafeContentAllowed = flag,
                it.amIAmbassador
            )

            else -> it
        }
    })
}
