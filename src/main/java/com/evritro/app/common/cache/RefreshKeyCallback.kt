package com.evritro.app.common.cache

import androidx.paging.PagingState

class RefreshKeyCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val params: PagingState<Int, IndexedData>
) : () -> Int? {

    override fun invoke(): Int? {
        // Falls back to the anchor position while no item has been interacted with
        val targetIndex = cacheMap.lastInteractedItem.get()
            .takeIf { it >= 0 }
            ?: params.anchorPosition
            ?: 0

        // Picks the key of the last matching page in map iteration order, or null when none
        // matches or the key is negative.
        return cacheMap.dataPages.filter { (_, page) ->
            targetIndex in page.bounds.first..page.bounds.last
        }.keys.lastOrNull()?.takeIf { it >= 0 }
    }
}
