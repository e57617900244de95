/*
 * Accepts a stream invite for an event and then clears the matching invite notification. The
 * invite's notification id is read from the shared "notifications" cache before the accept call.
 * Only when the broadcast repository reports success is that entry removed from the cache and
 * deleted through the notifications repository. Failures come back in the Result, with an HTTP 400
 * mapped to ModelReleaseNotSignedException.
 */
package com.evritro.app.feature_notifications.domain.usecase

import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import app.notifications.StreamInviteNotification
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.utils.mapFailure
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AcceptEventInvite(
    cachePool: SimpleLocalImMemoryCachePool,
    private val broadcastRepository: BroadcastRepoImpl,
    private val notificationRepository: NotificationsRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    private val notificationCache =
        cachePool.getOrCreate("notifications", null)

    suspend operator fun invoke(eventId: String) = withContext(dispatcher) {
        // The lookup runs before accepting so the id is known for cleanup; the safe-call chain
        // gives null when no invite for this event is cached, and then the server delete is
        // skipped.
        val notificationId = notificationCache.first { n ->
            n.data is StreamInviteNotification && (n.data as StreamInviteNotification).event.eventId == eventId
        }?.data?.id

        broadcastRepository.acceptStreamInvite(eventId).apply {
            onSuccess {
                notificationCache.remove {
                    it.id == notificationId
                }

                notificationId?.let {
                    notificationRepository.deleteNotification(it)
                }
            }
        }.mapFailure {
            // A 400 response means the model release for this event has not been signed yet
            if (it is HttpException && it.code() == 400) {
                ModelReleaseNotSignedException(eventId)
            } else {
                it
            }
        }
    }

}
