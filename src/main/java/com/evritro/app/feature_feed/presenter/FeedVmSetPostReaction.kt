/*
 * Sets a reaction on a post, passing the feed type through even when it is null; success logs an
 * analytics event named after the reaction, with the post id.
 */
package com.evritro.app.feature_feed.presenter

import app.analytics.AnalyticsLogger
import com.evritro.app.common.models.domain.Post

private suspend fun FeedVm.setPostReaction(post: Post, reaction: Post.Reaction) {
    setPostReactionUseCase(feedType, post, reaction).onSuccess {
        AnalyticsLogger.logEvent("REACTION||${reaction.name}", post.id)
    }.onFailure(::onError)
}
