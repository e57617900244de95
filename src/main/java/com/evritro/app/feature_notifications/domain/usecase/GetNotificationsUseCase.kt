package com.evritro.app.feature_notifications.domain.usecase

import app.notifications.NotificationsRepository
import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem
import app.paging.PageParams

class GetNotificationsUseCase(
    private val notificationsApi: NotificationsRepository,
) {

    /**
     * Returns a page loader. Only page 0 is reshaped; later pages and all failures pass through
     * unchanged.
     */
    operator fun invoke(): suspend (PageParams) -> Result<List<FeedItem>> = fetch@{ params ->
        notificationsApi.getNotifications(params = params)
            .onSuccess {
                // On the first page the co-author confirmation is cached separately and kept out of the list
                if (params.page == 0) {
                    // Overwritten on every first-page load, so it becomes null when that page has
                    // no such item.
                    notificationsApi.coAuthWaitingConfirmationCache = it
                        .firstOrNull { item -> item is CoAuthWaitingConfirmationNotification }
                        ?.let { item -> item as CoAuthWaitingConfirmationNotification }
                    // This non-local return replaces the successful result with the filtered list.
                    return@fetch Result.success(
                        it.filterNot { item -> item is CoAuthWaitingConfirmationNotification }
                    )
                }
            }
    }
}
