/*
 * Stores index as the last interacted item, clamping any value below -1 to -1, so -5 becomes -1.
 */
package com.evritro.app.common.cache

class SetLastInteractedItemCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        cacheMap.lastInteractedItem.set(if (index < -1) -1 else index)
    }
}
