/*
 * Marks notifications as read on the server and refreshes their entries in the shared
 * "notifications" cache. Only ids of unseen items are sent, and the repository's Result is
 * returned.
 */
package com.evritro.app.feature_notifications.domain.usecase

import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import app.notifications.FeedItem
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MarkNotificationsAsReadUseCase(
    private val notificationRepository: NotificationsRepository,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(list: List<FeedItem>): Result<Unit> =
        withContext(dispatcher) {
            // An empty or fully seen list still makes the call, with no ids.
            val ids = list.filterNot { it.isSeen }.map { it.id }

            list.map { it.copy() }.apply {
                val notificationCache =
                    cache.getOrCreate("notifications", null)

                // The cache is updated before the server call and is not rolled back if that call
                // fails.
                forEach {
                    notificationCache.updateEntity(it)
                }
            }

            return@withContext notificationRepository.markNotificationAsRead(ids)
        }
}
