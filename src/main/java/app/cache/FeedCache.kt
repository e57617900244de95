/*
 * Lets code in app.cache name the in-memory cache pool FeedCache.
 */
package app.cache

typealias FeedCache = com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
