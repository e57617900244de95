package com.evritro.app.feature_stream_events.domain

import paging.PageParams
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope

class GetScheduledEventsUseCase(
    private val repo: BroadcastRepoImpl,
    private val scope: CoroutineScope,
    cache: MutableMap<ScheduledEventType, Any>
) {


    operator fun invoke(type: ScheduledEventType, query:String ) = scope.request { params ->
        request(type, query, params)
    }

    /**
     * The when has no else branch, so a new ScheduledEventType fails to compile until it is mapped
     * to a repository call.
     */
    private suspend fun request(type: ScheduledEventType, query: String, params: PageParams) = when(type) {
        ScheduledEventType.JOINED -> repo.getMyUpcomingStreamEvents(params)
        ScheduledEventType.CREATED -> repo.getUpcomingStreamEvents(params)
    }


}
