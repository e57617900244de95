/*
 * Searches the cached pages in the map's iteration order for the first item the predicate accepts.
 * It returns that item with its page entry and its position inside that page's list, or null if
 * nothing matches.
 */
package com.evritro.app.common.cache

class FindPageContainsCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val predicate: (Identifiable) -> Boolean
) : () -> Triple<Map.Entry<Int, DataPage>, Int, IndexedData>? {
    override fun invoke(): Triple<Map.Entry<Int, DataPage>, Int, IndexedData>? {
        cacheMap.dataPages.forEach { entry ->
            entry.value.dataList.forEachIndexed { index, indexedData ->
                if (predicate(indexedData.data)) return Triple(entry, index, indexedData)
            }
        }
        return null
    }
}
