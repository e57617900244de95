/*
 * Serves the pages of a LocalInMemoryCache to Paging, one cache page per load, addressed by the
 * cache's integer page keys. Every read runs under the cache's lock. When its data changes, the
 * cache invalidates the source it last handed out, and Paging then asks getRefreshKey where to
 * reload.
 */
package com.evritro.app.common.cache

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evritro.app.common.cache.CachedItem as IndexedData

class LocalInMemoryCachePagingSource(
    private val cache: LocalInMemoryCache
) : PagingSource<Int, IndexedData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IndexedData> = cache.runLocked {
        val pageKeys = cache.dataPages.keys
        // An empty cache gives first and last key 0, so a load returns an empty page with no
        // neighbour keys; with keys 2..4 and key 3, prevKey is 2, nextKey is 4, and itemsBefore
        // counts page 2 only.
        val firstKey = pageKeys.minOrNull() ?: 0
        val lastKey = pageKeys.maxOrNull() ?: 0
        val key = params.key ?: firstKey
        LoadResult.Page(
            data = cache.dataPages[key]?.dataList.orEmpty().toList(),
            prevKey = if (key > firstKey) key - 1 else null,
            nextKey = if (key < lastKey) key + 1 else null,
            itemsBefore = countItems(firstKey until key),
            itemsAfter = countItems(key + 1..lastKey)
        )
    }

    override fun getRefreshKey(state: PagingState<Int, IndexedData>): Int? = cache.runLocked {
        // Prefer the last item the user interacted with, falling back to the current anchor
        val position = cache.lastInteractedItem.get()
            .takeIf { it != LocalInMemoryCache.Unset } ?: state.anchorPosition
        // The page's own key is recovered from its neighbours: prevKey 4 gives 5, or, with no
        // prevKey, nextKey 1 gives 0.
        position?.let { state.closestPageToPosition(it) }?.let { page ->
            page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
        }
    }

    /** Total number of items held in the given pages */
    fun countItems(bounds: IntRange) = bounds.map { page ->
        cache.dataPages[page]?.dataList?.size ?: 0
    }.sum()
}
