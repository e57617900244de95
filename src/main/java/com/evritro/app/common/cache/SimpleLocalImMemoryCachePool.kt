/*
 * Hands out one LocalInMemoryCache per pair of group key and optional key, holding each only
 * through a weak reference, so a cache stays alive only while something else keeps it. All map
 * access takes the map's own lock. On each insert the map drops its oldest entry if that entry's
 * cache was collected or more than 100 entries are held.
 */
package com.evritro.app.common.cache

import app.paging.CacheKey
import java.lang.ref.WeakReference
import java.util.Collections

class SimpleLocalImMemoryCachePool {
    private val cacheMap: MutableMap<CacheKey, WeakReference<LocalInMemoryCache>> =
        Collections.synchronizedMap(CacheMap())

    fun getOrCreate(groupKey: String, key: String?): LocalInMemoryCache = runLocked {
        val cacheKey = CacheKey(groupKey, key)
        // A cleared weak reference counts as missing, so a fresh cache takes its place under the
        // same key.
        cacheMap[cacheKey]?.get() ?: LocalInMemoryCache().also {
            cacheMap[cacheKey] = WeakReference(it)
        }
    }

    /** The feed's name for [getOrCreate]. */
    fun getCache(groupKey: String, key: String?): LocalInMemoryCache = getOrCreate(groupKey, key)

    fun remove(groupKey: String, key: String?): Boolean = runLocked {
        val cacheKey = CacheKey(groupKey, key)
        // Returns true whenever an entry existed, even one whose cache was already collected.
        cacheMap.remove(cacheKey) != null
    }

    fun resetPool(): Unit = runLocked { cacheMap.clear() }

    fun findCachesForKey(): List<LocalInMemoryCache> = runLocked {
        cacheMap.filter { (cacheKey, _) ->
            cacheKey.groupKey == "blacklist"
        }.map {
            // Caches that were already collected give null here and are left out.
            it.value.get()
        }.filterNotNull()
    }

    private fun <T> runLocked(block: () -> T): T =
        synchronized(cacheMap) { block() }

    /** Implementing LinkedHashMap and limiting memory usage */
    private class CacheMap :
        LinkedHashMap<CacheKey, WeakReference<LocalInMemoryCache>>() {

        private val maxSize = 100

        override fun removeEldestEntry(
            eldest: MutableMap.MutableEntry<CacheKey, WeakReference<LocalInMemoryCache>>?
        ) = (eldest?.value?.get() == null) || size > maxSize
    }

}
