/*
 * Pairs a group key with a nullable key inside that group.
 */
package app.paging

data class CacheKey(val groupKey: String, val key: String?)
