/*
 * Feed event for a comments click, carrying the post it belongs to.
 */
package app.feed

import feed.FeedEvent
import com.evritro.app.common.models.domain.Post

data class OnCommentsClick(val post: Post) : FeedEvent()
