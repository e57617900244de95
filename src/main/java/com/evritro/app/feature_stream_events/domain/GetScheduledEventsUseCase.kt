package com.evritro.app.feature_stream_events.domain

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import paging.PageParams

class GetScheduledEventsUseCase(
    private val repo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher,
    private val cache: SimpleLocalImMemoryCachePool
) {

    private suspend fun request(type: ScheduledEventType, partnerId: String?, pageParams: PageParams) =
        when (type) {
            ScheduledEventType.MY -> repo.getMyUpcomingStreamEvents(pageParams)
            ScheduledEventType.PAID -> repo.getMyPurchasedStreamEvents(pageParams)
            ScheduledEventType.HOSTING -> repo.getMyStreamEvents(pageParams)
            // Only PARTNER needs partnerId. A null one throws IllegalArgumentException inside the
            // page request.
            ScheduledEventType.PARTNER -> repo.getUserStreamEvents(pageParams, requireNotNull(partnerId))
        }


    /**
     * Each page load calls request with the pager's page params. The pager's cache entry is keyed
     * by the type's name.
     */
    operator fun invoke(
        type: ScheduledEventType,
        partnerId: String?
    ) = IncrementingPager(cache, type.name).createPager(
        dispatcher, type.name
    ) { request(type, partnerId, it) }

    fun getEvents(type: ScheduledEventType, partnerId: String?) = invoke(type, partnerId)
}
