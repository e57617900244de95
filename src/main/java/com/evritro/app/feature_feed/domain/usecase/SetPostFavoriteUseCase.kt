/*
 * Toggles a post's favorite status optimistically. The cached flag is flipped, then the repository
 * toggle runs on the given dispatcher. A failed result flips the flag again, and the repository
 * result is returned unchanged.
 */
package com.evritro.app.feature_feed.domain.usecase

import app.cache.FeedCache
import feed.cache.CacheKeyFactory
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import feed.FeedRepository

class SetPostFavoriteUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val feedRepository: FeedRepository,
    private val cache: FeedCache,
    private val cacheKeyFactory: CacheKeyFactory,
) {

    suspend operator fun invoke(feedType: FeedType? = null, postId: String): Result<Boolean> =
        withContext(dispatcher) {
            toggleCachedPost(feedType, postId)
            val result = feedRepository.toggleFavorite(postId)
            if (result.isFailure) {
                // Flipping a second time restores the starting value, e.g. true becomes false and
                // then true again. A successful result leaves the first flip in place.
                toggleCachedPost(feedType, postId)
            }

            result
        }

    // Flips the cached favorite flag; does nothing without a feed type
    private fun toggleCachedPost(feedType: FeedType?, postId: String) {
        if (feedType == null) return
        val key = cacheKeyFactory.keyFor(feedType)
        cache.getCache(key.groupKey, key.cacheKey).updatePost({ post ->
            post.copy(isFavorite = !post.isFavorite)
        }, postId)
    }
}
