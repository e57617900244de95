/*
 * Returns the first cached item the predicate accepts, searching the pages through
 * findPageContains.
 */
package com.evritro.app.common.cache

class FirstCallback(
    private val cacheMap: LocalInMemoryCacheMap,
    private val predicate: (Identifiable) -> Boolean
) : () -> IndexedData? {
    override fun invoke(): IndexedData? {
        return cacheMap.findPageContains(FirstPredicateWrapper(predicate))?.third
    }
}
