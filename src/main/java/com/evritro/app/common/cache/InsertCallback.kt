/*
 * Stores items as one cache page under pageIndex, and first clears every page when clearAll is
 * set. Each item's absolute index is startIndex plus its position, so startIndex 20 with 5 items
 * gives indices 20..24 and bounds 20..24.
 */
package com.evritro.app.common.cache

import timber.log.Timber

class InsertCallback(
    private val clearAll: Boolean,
    private val cacheMap: LocalInMemoryCacheMap,
    private val startIndex: Int,
    private val items: List<Identifiable>,
    private val pageIndex: Int
) : () -> Unit {

    override fun invoke() {
        if (clearAll) {
            cacheMap.dataPages.clear()
            Timber.d("CACHE CLEARED!!!!")
        }
        val indexedItems = items.mapIndexed { index, item ->
            IndexedData(item, startIndex + index)
        }.toMutableList()
        try {
            // A page already stored at pageIndex is replaced. With no items, lastIndex is -1, so
            // the bounds become an empty range such as 20..19.
            cacheMap.dataPages[pageIndex] = DataPage(
                bounds = IntRange(startIndex, startIndex + items.lastIndex),
                dataList = indexedItems
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Timber.d("INSERT COMPLETE => ${cacheMap.dataPages.keys}")
    }
}
