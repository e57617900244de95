package feed

import app.feed.HeaderState

/**
 * The title bar while the feed's title is being loaded.
 */
data class LoadingState(val isLoading: Boolean) : HeaderState()
