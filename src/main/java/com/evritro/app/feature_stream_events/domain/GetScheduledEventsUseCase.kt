/*
 * Builds a paged flow of scheduled stream events for one list type. IncrementingPager is keyed by
 * the type name, each page is fetched from the repository and tagged with positions, and the tags
 * are then stripped back to plain events.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import paging.PageParams
import app.paging.IndexedData
import androidx.paging.map
import kotlinx.coroutines.flow.map

class GetScheduledEventsUseCase(
    private val broadcastRepository: BroadcastRepoImpl,
    private val backgroundScope: CoroutineDispatcher,
    private val cache: SimpleLocalImMemoryCachePool
) {

    private suspend fun request(type: ScheduledEventType, partnerId: String?, pageParams: PageParams) =
        when (type) {
            ScheduledEventType.MY -> broadcastRepository.getMyUpcomingStreamEvents(pageParams)
            ScheduledEventType.PAID -> broadcastRepository.getMyPurchasedStreamEvents(pageParams)
            ScheduledEventType.HOSTING -> broadcastRepository.getMyStreamEvents(pageParams)
            // Only PARTNER reads partnerId, and a null id here throws IllegalArgumentException.
            ScheduledEventType.PARTNER -> broadcastRepository.getUserStreamEvents(pageParams, requireNotNull(partnerId))
        }


    operator fun invoke(
        type: ScheduledEventType,
        partnerId: String?
    ) = IncrementingPager(cache, type.name).createPager(
        backgroundScope, type.name
    ) { params ->
        request(type, partnerId, params).map { items -> items.mapIndexed { i, item -> IndexedData(item, params.offset + i) } }
    }.map { page -> page.map { it.data } }

    fun getEvents(type: ScheduledEventType, partnerId: String?) = invoke(type, partnerId)
}
