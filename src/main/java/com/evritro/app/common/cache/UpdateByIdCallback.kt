/*
 * Replaces the first cached item whose id is targetId with the result of transform, keeping its
 * absolute index. It then records that index as the last interacted item and invalidates the
 * current paging source. Returns null when nothing matches and Unit otherwise.
 */
package com.evritro.app.common.cache

class UpdateByIdCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val targetId: String,
    private val transform: (Identifiable) -> Identifiable
) : () -> Unit? {
    override fun invoke(): Unit? {
        val (entry, index, indexedData) = cacheMap.findPageContains(UpdateByIdPredicate(targetId))
            ?: return null

        entry.value.dataList[index] = IndexedData(transform(indexedData.data), indexedData.index)

        cacheMap.setLastInteractedItem(indexedData.index)
        cacheMap.pagingSource?.invalidate()

        return Unit
    }
}
