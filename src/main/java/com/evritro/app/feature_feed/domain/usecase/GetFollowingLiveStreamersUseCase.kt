/*
 * Fetches up to 100 public live streams from the user's contacts, starting at offset 0, on the
 * given coroutine context. It turns each stream event into a ConnectionLiveStream and lists
 * ambassadors first; a failed repository call passes through unchanged.
 */
package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import app.stream.ConnectionLiveStream
import paging.PageParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetFollowingLiveStreamersUseCase(
    private val repository: BroadcastRepoImpl,
    private val context: CoroutineContext,
) {
    suspend operator fun invoke(): Result<List<ConnectionLiveStream>> = withContext(context) {
        repository
            .getPublicLiveStreamsByMyContacts(pageParams = PageParams(0, 100))
            .map { result: List<StreamEvent> ->
                result.mapNotNull { event ->
                    val owner = event.promoters.owner?.user ?: return@mapNotNull null
                    // A null ambassador flag counts as false; the descending sort is stable, so
                    // ambassadors keep their server order and come before everyone else.
                    ConnectionLiveStream(
                        streamId = event.id,
                        avatarUrl = owner.avatar,
                        isAmbassador = owner.isAmbassador ?: false
                    )
                }.sortedByDescending { it.isAmbassador }
            }
    }
}
