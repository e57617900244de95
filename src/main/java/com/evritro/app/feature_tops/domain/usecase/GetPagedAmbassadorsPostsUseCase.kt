package com.evritro.app.feature_tops.domain.usecase

import androidx.paging.PagingData
import app.paging.IndexedData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_feed.domain.model.FeedType
import feed.FeedRepository
import feed.cache.CacheKeyFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Pages the ambassadors posts through the feed cache, under the same key as the ambassadors feed, so the feed
 * opened from the tops screen starts from the pages already loaded.
 */
class GetPagedAmbassadorsPostsUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    feedRepo: FeedRepository,
    private val keyFactory: CacheKeyFactory,
    private val scope: CoroutineDispatcher,
) {
    val repository: FeedRepository = feedRepo

    operator fun invoke(): Flow<PagingData<IndexedData<Post>>> {
        val key = keyFactory.keyFor(FeedType.AmbassadorsFeed())
        val pageLoader = AmbassadorsPostsPageLoader(this)
        return IncrementingPager(cache, key.groupKey).createPager(scope, key.cacheKey.orEmpty()) { params ->
            pageLoader(params).map { posts ->
                (posts as List<*>).mapIndexed { i, post -> IndexedData(post as Post, params.offset + i) }
            }
        }
    }
}
