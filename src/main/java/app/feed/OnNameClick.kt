/*
 * Feed event for a name click, carrying only the user id.
 */
package app.feed

import feed.FeedEvent

data class OnNameClick(val userId: String) : FeedEvent()
