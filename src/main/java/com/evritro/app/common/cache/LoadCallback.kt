package com.evritro.app.common.cache

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult

/**
 * Serves one Paging load from the in-memory page map, using the map's integer keys as page keys.
 * An invalidated source returns LoadResult.Invalid.
 */
class LoadCallback(
    private val loadParams: LocalInMemoryCachePagingSource,
    private val keyProvider: LoadParams<Int>,
    private val cacheMap: LocalInMemoryCacheMap
) : () -> LoadResult<Int, IndexedData> {
    override fun invoke(): LoadResult<Int, IndexedData> {
        // Without a requested key, start at page 0 if any pages are cached
        val pageKey = if (loadParams.invalid) return LoadResult.Invalid()
        else keyProvider.key ?: cacheMap.dataPages.takeIf { it.isNotEmpty() }?.let { 0 }

        // A copy of the page's list is returned, so later changes to the cache don't alter a page
        // that has already loaded. A missing page or a null key gives an empty list.
        val data = pageKey?.let { cacheMap.dataPages[it]?.dataList?.toList() } ?: emptyList()
        // A neighbour key is set only when that adjacent key is cached, so a gap in the page
        // numbers stops paging in that direction.
        val prevKey = pageKey?.let { if (cacheMap.dataPages[it - 1] != null) it - 1 else null }
        val nextKey = pageKey?.let { if (cacheMap.dataPages[it + 1] != null) it + 1 else null }

        // For key 2 with pages 0..4, itemsBefore counts pages 0..1 and itemsAfter counts pages
        // 3..4.
        val itemsBefore = prevKey?.let { loadParams.countItems(IntRange(0, it)) } ?: 0
        val itemsAfter = nextKey?.let {
            loadParams.countItems(IntRange(it, cacheMap.dataPages.size - 1))
        } ?: 0

        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey,
            itemsBefore = itemsBefore,
            itemsAfter = itemsAfter
        )
    }
}
