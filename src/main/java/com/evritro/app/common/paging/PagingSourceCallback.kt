/*
 * Each invocation hands back whatever pagingSource the wrapped cache currently holds.
 */
package com.evritro.app.common.paging

import com.evritro.app.common.cache.LocalInMemoryCache

private class PagingSourceCallback(private val cache: LocalInMemoryCache) : () -> PagingSourceFactory {

    override fun invoke(): PagingSourceFactory = cache.pagingSource
}
