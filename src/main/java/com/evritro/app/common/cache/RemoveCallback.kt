/*
 * Removes the first cached item the predicate accepts from its page, records its absolute index as
 * the last interacted item, and returns it. Returns null if no item matches.
 */
package com.evritro.app.common.cache

class RemoveCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val predicate: (Identifiable) -> Boolean
) : () -> IndexedData? {
    override fun invoke(): IndexedData? {
        val (entry, index, indexedData) = cacheMap.findPageContains(RemovePredicateWrapper(predicate))
            ?: return null
        entry.value.dataList.removeAt(index)
        cacheMap.setLastInteractedItem(indexedData.index)
        return indexedData
    }
}
