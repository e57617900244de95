/*
 * Replaces, in place, the first cached item that shares newItem's id with newItem, keeping its
 * absolute index. It then records that index as the last interacted item and invalidates the
 * paging source. Returns null when no id matches.
 */
package com.evritro.app.common.cache

class UpdateCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val newItem: Identifiable
) : () -> Unit? {
    override fun invoke(): Unit? {
        val (entry, index, indexedData) = cacheMap.findPageContains(SameIdPredicate(newItem))
            ?: return null

        val currentPage = entry.value
        currentPage.dataList[index] = IndexedData(newItem, indexedData.index)

        cacheMap.setLastInteractedItem(indexedData.index)
        cacheMap.pagingSource?.invalidate()

        return Unit
    }
}
