/*
 * Sends the favorite request for a post through the repository on the injected dispatcher and,
 * only on success, flips the post's isFavorite flag in the in-memory cache entry for that feed
 * type. Success yields true, while a failed Result is returned unchanged and leaves the cache
 * alone.
 */
package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.model.LivePostModel
import feed.cache.CacheKeyFactory
import feedrepo.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Use case for add\remove post from favorites and update cache
 */
class SetPostFavoriteUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val feedRepository: FeedRepository,
    private val cacheKeys: CacheKeyFactory,
    private val context: CoroutineDispatcher,
) {

    suspend operator fun invoke(feedType: FeedType, currentFeedPostId: String): Result<Boolean> {
        return withContext(context) {
            val initialRequestResult = feedRepository.setFavorite(postId = currentFeedPostId)
            // Result.map runs the cache toggle only on success and, unlike mapCatching, lets an
            // exception from the toggle propagate.
            val result = initialRequestResult.map { toggleCachedPost(feedType, currentFeedPostId); true }
            result
        }
    }

    private fun toggleCachedPost(feedType: FeedType?, currentFeedPostId: String) {
        if (feedType == null) return
        val cacheKey = cacheKeys.keyFor(feedType)
        // getOrCreate yields an entry even for a feed type that has not been cached yet, so the
        // update never starts from a missing entry.
        cache.getOrCreate(
            cacheKey.groupKey,
            cacheKey.cacheKey
        ).updateItem(block = { post: LivePostModel -> post.copy(isFavorite = !post.isFavorite) }, data = currentFeedPostId)
    }
}
