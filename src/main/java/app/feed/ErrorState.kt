package app.feed

import feed.FeedEvent

/**
 * A feed error to show to the user.
 */
data class ErrorState(val message: String) : FeedEvent()
