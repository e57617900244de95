/*
 * Builds the list of streams to show, with an optional requested stream first. For the PRIVATE
 * type, the result is only that stream, or an empty list if it is not found. For other types, the
 * first page of public live stream events is loaded and the requested stream is moved to the
 * front.
 */
package com.evritro.app.feature_live_streams.domain.usecase

import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams

class GetPublicStreamsUseCase(
    private val broadcastRepo: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(
        streamId: String?,
        type: StreamEventType,
    ) =
        withContext(dispatcher) {
            // A failed lookup gives null, the same as a null streamId, so lookup errors are
            // dropped rather than returned.
            val targetStreamEvent = if (streamId != null) broadcastRepo.findStreamById(streamId).getOrNull() else null
            if (type == StreamEventType.PRIVATE) {
                if (targetStreamEvent != null) {
                    Result.success(listOf(targetStreamEvent))
                } else Result.success(listOf())
            }else {
                // Only offset 0 with 100 events is fetched; the target is still put first even
                // when it is not among those 100.
                return@withContext broadcastRepo.getPublicLifeStreamEvents(
                    pageParams = PageParams(
                        offset = 0,
                        pageSize = 100,
                    ),
                ).map { result ->
                    if (targetStreamEvent != null) {
                        result.toMutableList().apply {
                            // The requested stream is put first in the list, and only there.
                            removeAll { it.id == targetStreamEvent.id }
                            add(0, targetStreamEvent)
                        }
                    } else result
                }
            }
        }
}
