/*
 * Feed event pairing a post with the reaction chosen for it.
 */
package app.feed

import feed.FeedEvent
import com.evritro.app.common.models.domain.Post

data class OnReaction(val post: Post, val reaction: Post.Reaction) : FeedEvent()
