/*
 * Creates a new paging source over the cache and stores it in cacheMap.pagingSource, so later
 * updates can invalidate it.
 */
package com.evritro.app.common.cache

class PagingSourceCallback(
    private val cacheMap: LocalInMemoryCacheMap
) : () -> LocalInMemoryCachePagingSource {
    override fun invoke(): LocalInMemoryCachePagingSource = LocalInMemoryCachePagingSource(
        cacheMap
    ).also { cacheMap.pagingSource = it }
}
