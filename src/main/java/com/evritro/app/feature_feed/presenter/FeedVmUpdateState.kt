/*
 * Merges partial updates into the feed state: each non-null argument replaces its field, and each
 * null argument keeps the current value.
 */
package com.evritro.app.feature_feed.presenter

import androidx.paging.PagingData
import com.evritro.app.feature_feed.domain.model.FeedItem
import app.feed.FeedState
import app.feed.HeaderState

private fun FeedVm.updateState(
    loading: Boolean? = null,
    titleBarState: HeaderState? = null,
    headerState: HeaderState? = null,
    pagedData: PagingData<FeedItem.PostItem>? = null,
) = mutateState {
    // Because null means keep, this helper cannot clear a field to null; for example,
    // updateState(headerState = h) changes only the header.
    FeedState(
        loading = loading ?: it.loading,
        titleBarState = titleBarState ?: it.titleBarState,
        headerState = headerState ?: it.headerState,
        pagedData = pagedData ?: it.pagedData
    )
}
