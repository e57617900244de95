/*
 * Feed screen state: loading flag, title-bar and header states, paged feed items, and a
 * restartFeed flag.
 */
package app.feed

import androidx.paging.PagingData
import app.profile.state.UiState
import com.evritro.app.feature_feed.domain.model.FeedItem

data class FeedState(
    val loading: Boolean,
    val titleBarState: HeaderState,
    val headerState: HeaderState,
    val pagedData: PagingData<FeedItem>,
    val restartFeed: Boolean = false,
) : UiState {
    /**
     * These getters only return the constructor properties under other names.
     */
    val header: HeaderState get() = titleBarState
    val topContent: HeaderState get() = headerState
    val pagingData: PagingData<FeedItem> get() = pagedData
}
