/*
 * Feed event for a user click, carrying only the user id.
 */
package app.feed

import feed.FeedEvent

data class OnUserClick(val userId: String) : FeedEvent()
