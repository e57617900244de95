/*
 * Returns the first cached item whose id equals targetId, without its page or position.
 */
package com.evritro.app.common.cache

class FindTargetCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val targetId: String
) : () -> IndexedData? {
    override fun invoke(): IndexedData? {
        return cacheMap.findPageContains(TargetIdPredicate(targetId))?.third
    }
}
