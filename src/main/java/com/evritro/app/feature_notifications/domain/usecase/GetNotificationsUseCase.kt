/*
 * Builds a paged flow of notification feed items backed by the shared "notifications" cache.
 * IncrementingPager calls the loader for each page, and each loaded item is wrapped with its
 * absolute position. The first page also has its co-author confirmation item removed and stored on
 * the repository instead.
 */
package com.evritro.app.feature_notifications.domain.usecase

import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem
import app.paging.IndexedData
import paging.PageParams
import androidx.paging.PagingData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetNotificationsUseCase(
    private val notificationsApi: NotificationsRepository,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(): Flow<PagingData<IndexedData<FeedItem>>> {
        val pageLoader = loadPage()
        // Positions are absolute: with offset 50, the item at i = 2 gets index 52.
        return IncrementingPager(cache, "notifications", 50)
            .createPager(dispatcher, null) { params ->
                pageLoader(params).map { items ->
                    items.mapIndexed { i, item -> IndexedData(item, params.offset + i) }
                }
            }
    }

    private fun loadPage(): suspend (PageParams) -> Result<List<FeedItem>> = fetch@{ params ->
        notificationsApi.getNotifications(params = params)
            .onSuccess {
                // On the first page the co-author confirmation is cached separately and kept out of the list
                if (params.page == 0) {
                    // This is overwritten on every first-page load, so it becomes null when page 0
                    // has no such item.
                    notificationsApi.coAuthWaitingConfirmationCache = it
                        .firstOrNull { item -> item is CoAuthWaitingConfirmationNotification }
                        ?.let { item -> item as CoAuthWaitingConfirmationNotification }
                    // onSuccess is inline, so this returns from the loader with the filtered list;
                    // later pages fall through and return the repository result unchanged.
                    return@fetch Result.success(
                        it.filterNot { item -> item is CoAuthWaitingConfirmationNotification }
                    )
                }
            }
    }
}
