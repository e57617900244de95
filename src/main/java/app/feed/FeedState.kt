package app.feed

import androidx.paging.p_2
import app.profile.state.UiState

/**
 * Title bar and header each take any HeaderState, such as Categories.
 */
data class FeedState(
    val loading: Boolean,
    val titleBarState: HeaderState,
    val headerState: HeaderState,
    val pagedData: p_2
) : UiState
