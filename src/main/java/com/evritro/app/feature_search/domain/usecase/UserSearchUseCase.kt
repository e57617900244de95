package com.evritro.app.feature_search.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.common.paging.PagingFlow
import com.evritro.app.feature_search.data.repo.SearchRepoImpl
import kotlinx.coroutines.CoroutineDispatcher

class UserSearchUseCase(
    private val scope: CoroutineDispatcher,
    private val repo: SearchRepoImpl,
    private val cache: SimpleLocalImMemoryCachePool
) {
    /**
     * Every call builds a new pager. The cache key is the same for every query, and pages default
     * to 20 items.
     */
    operator fun invoke(query: String): PagingFlow {
        return IncrementingPager(
            cache = cache,
            cachedKey = "user_search",
            defaultPagingSize = 20
        ).createPager(scope, query) { params ->
            // An empty query yields an empty page without asking the repository
            if (query.isEmpty()) Result.success(emptyList()) else repo.searchUser(params, query)
        }
    }
}
