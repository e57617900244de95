package com.evritro.app.common.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.paging.Identifiable
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import com.evritro.app.common.cache.CachedItem as IndexedData
import paging.PageParams

/**
 * Builds Paging flows backed by a pooled in-memory cache, with a mediator that fills the cache one
 * page at a time.
 */
@OptIn(ExperimentalPagingApi::class)
class IncrementingPager(
    private val cachePool: SimpleLocalImMemoryCachePool,
    private val defaultCacheGroupKey: String,
    pageSize: Int = 150,
    private val launchInitialRefresh: Boolean = true,
    /**
     * Optional absolute item position, set as the cache's last interacted item
     * ([com.evritro.app.common.cache.LocalInMemoryCache.setLastInteractedItem])
     * before the pager is created.
     */
    private val initialOffset: Int? = null,
) {
    /**
     * initialLoadSize equals pageSize so the first load is a single page. This matches the
     * mediator's offsets of pageIndex * pageSize.
     */
    private val pagingConfig = PagingConfig(
        pageSize = pageSize,
        enablePlaceholders = false,
        initialLoadSize = pageSize
    )

    fun <T : Identifiable> createPager(
        coroutineDispatcher: CoroutineDispatcher,
        cacheKey: String?,
        block: suspend (requestPage: PageParams) -> Result<List<app.paging.IndexedData<T>>>
    ): Flow<PagingData<app.paging.IndexedData<T>>> {
        // Every pager uses the constructor's group key. Only cacheKey varies per call.
        val cacheGroupKey = defaultCacheGroupKey
        val pageLoader = makeRequest(
            scope = coroutineDispatcher,
            block = block
        )
        val cache = cachePool.getOrCreate(
            groupKey = cacheGroupKey,
            key = cacheKey,
        )
        // Seed the last-interacted item before the mediator is created.
        if (initialOffset != null) {
            cache.setLastInteractedItem(initialOffset)
        }

        val mediator = BidirectionalPagerMediator(
            localCache = cache,
            pagingConfig = pagingConfig,
            launchInitialRefresh = launchInitialRefresh,
            pageLoader = { requestPage -> pageLoader(requestPage) }
        )
        // Paging needs a fresh PagingSource after each invalidation, so the factory calls
        // cache.pager() every time.
        // The cache holds only what this block loaded, so its items are of type T.
        @Suppress("UNCHECKED_CAST")
        return Pager(
            config = pagingConfig,
            remoteMediator = mediator,
            pagingSourceFactory = { cache.pagingSource() }
        ).flow as Flow<PagingData<app.paging.IndexedData<T>>>
    }

    // Runs the page request on the given dispatcher.
    private fun makeRequest(
        scope: CoroutineDispatcher,
        block: suspend (requestPage: PageParams) -> Result<List<IndexedData>>
    ): suspend (requestPage: PageParams) -> Result<List<IndexedData>> = { requestPage ->
        withContext(scope) { block(requestPage) }
    }
}
