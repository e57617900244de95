/*
 * Pairs a group key with an optional narrower key, printed as CacheKeys.
 */
package feed.cache

data class CacheKey(val groupKey: String, val cacheKey: String?) {
    override fun toString(): String {
        return "CacheKeys(groupKey=$groupKey, cacheKey=$cacheKey)"
    }
}
