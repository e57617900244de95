package feed

/**
 * Asks the feed screen to reload its list.
 */
object RefreshEvent : FeedEvent()
