/*
 * Sets the user's reaction on a post. If a feed type is given, a copy with the new reaction and an
 * adjusted emotion count is written to that feed's cache before the repository call. If the call
 * fails, the original post passed in is written back.
 */
package com.evritro.app.feature_feed.domain.usecase

import app.cache.FeedCache
import feed.cache.CacheKeyFactory
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import feed.FeedRepository

class SetPostReactionUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: FeedRepository,
    private val cache: FeedCache,
    private val cacheKeyFactory: CacheKeyFactory,
) {
    suspend operator fun invoke(
        feedType: FeedType? = null,
        post: Post,
        reaction: Post.Reaction
    ): Result<Unit> = withContext(dispatcher) {
        feedType?.let {
            // Adding a first reaction raises the count, clearing the reaction lowers it
            var totalEmotions = post.totalEmotions
            // The count only changes when going to or from NONE. With a count of 5, NONE to a
            // reaction gives 6, a reaction to NONE gives 4, and one reaction to another keeps 5.
            if (post.myReaction == Post.Reaction.NONE && reaction != Post.Reaction.NONE) totalEmotions++
            if (post.myReaction != Post.Reaction.NONE && reaction == Post.Reaction.NONE) totalEmotions--

            val updatedPost = post.copy(
                totalEmotions = totalEmotions,
                myReaction = reaction
            )
            val key = cacheKeyFactory.keyFor(it)
            val cache = cache.getCache(key.groupKey, key.cacheKey)
            cache.putPost(updatedPost)
        }

        val result = repository.setPostReaction(post.id, reaction)
        if (result.isFailure && feedType != null) {
            val key = cacheKeyFactory.keyFor(feedType)
            val cache = cache.getCache(key.groupKey, key.cacheKey)
            // Rollback writes the caller's post object rather than rereading the cache, so any
            // change made to this cached post in the meantime is overwritten.
            cache.putPost(post)
        }
        result
    }
}
