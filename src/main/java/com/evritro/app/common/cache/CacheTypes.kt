package com.evritro.app.common.cache

import app.paging.IndexedData

/** An item the cache holds: any paged item with its absolute index. */
typealias CachedItem = IndexedData<*>

/**
 * One page of the cache; its list is changed in place by the cache's updates.
 */
data class CachePage(
    val dataList: MutableList<CachedItem>?,
)
