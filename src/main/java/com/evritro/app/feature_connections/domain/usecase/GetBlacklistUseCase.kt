package com.evritro.app.feature_connections.domain.usecase

import app.paging.IndexedData
import app.social.model.BlacklistItem
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.common.paging.PagingFlow
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetBlacklistUseCase(
    val cache: SimpleLocalImMemoryCachePool,
    val connectionRepository: ConnectionsRepository,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Builds a fresh IncrementingPager on every call; the query goes both to the pager and to the
     * page-loading block, where it filters the blocked users by name.
     */
    fun getBlacklist(query: String): PagingFlow<BlacklistItem> =
        IncrementingPager(cache, "blacklist").createPager(dispatcher, query) { params ->
            connectionRepository.getCurrentUserBlacklist(params, query)
                .map { items -> items.mapIndexed { i, item -> IndexedData(item, params.offset + i) } }
        }
}
