/*
 * Builds a paged user search for one query: an incrementing pager, backed by the shared in-memory
 * cache pool under a fixed group key, loads pages of 20 and tags each user with its overall
 * position.
 */
package com.evritro.app.feature_search.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.common.paging.PagingFlow
import app.paging.IndexedData
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_search.data.repo.SearchRepoImpl
import kotlinx.coroutines.CoroutineDispatcher

class UserSearchUseCase(
    private val scope: CoroutineDispatcher,
    private val repo: SearchRepoImpl,
    private val cache: SimpleLocalImMemoryCachePool
) {
    /**
     * Each call builds a new pager, so every query gets its own flow.
     */
    operator fun invoke(query: String): PagingFlow<User> {
        // An item's index is the page offset plus its place in the page, so offset 40 and the
        // third user give index 42.
        return IncrementingPager(
            cachePool = cache,
            defaultCacheGroupKey = "user_search",
            pageSize = 20
        ).createPager(scope, query) { params ->
            // An empty query yields an empty page without asking the repository
            if (query.isEmpty()) Result.success(emptyList()) else repo.searchUser(params, query)
                .map { users -> users.mapIndexed { i, user -> IndexedData(user, params.offset + i) } }
        }
    }
}
