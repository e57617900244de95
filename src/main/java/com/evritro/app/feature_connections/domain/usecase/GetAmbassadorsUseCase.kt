/*
 * Builds a pager over ambassadors that is backed by the shared in-memory cache pool under the key
 * "ambassadors", with the use case's dispatcher passed to the pager.
 */
package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import app.paging.IndexedData
import kotlinx.coroutines.CoroutineDispatcher

class GetAmbassadorsUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    internal val repository: ConnectionsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * The method is static for Java callers and reads the private cache and dispatcher through
         * the passed use case. Each item is tagged with its absolute position, params.offset plus
         * its index, so offset 200 and index 3 gives 203.
         */
        @JvmStatic
        fun createAmbassadorsPager(useCase: GetAmbassadorsUseCase) =
            IncrementingPager(useCase.cache, "ambassadors", 100).createPager(
                useCase.dispatcher,
                // No live state is requested, so no live filter is applied
                when (null as Boolean?) {
                    true -> "live"
                    false -> "not_live"
                    else -> null
                }
            ) { params ->
                useCase.repository.getAmbassadors(params, null)
                    .map { ambassadors -> ambassadors.mapIndexed { i, ambassador -> IndexedData(ambassador, params.offset + i) } }
            }
    }
}
