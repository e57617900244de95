/*
 * Removes the posts the matcher accepts from one feed type's cache, on the given dispatcher, using
 * the group and cache keys CacheKeyFactory gives that type.
 */
package com.evritro.app.feature_feed.domain.usecase

import app.cache.FeedCache
import feed.cache.CacheKeyFactory
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveCachedFeedItemUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val cache: FeedCache,
    private val cacheKeyFactory: CacheKeyFactory,
) {

    suspend operator fun invoke(feedType: FeedType, matcher: (Post) -> Boolean) = withContext(dispatcher) {
        val key = cacheKeyFactory.keyFor(feedType)
        // From here on, cache is the single cache for this key and shadows the FeedCache field.
        val cache = cache.getCache(key.groupKey, key.cacheKey)
        cache.removeItem(matcher)
    }
}
