package com.evritro.app.feature_notifications.domain.repository

import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem
import paging.PageParams

interface NotificationsRepository {

    /**
     * The co-authorship request counter of the last first page; it is kept out of the list.
     */
    var coAuthWaitingConfirmationCache: CoAuthWaitingConfirmationNotification?

    suspend fun getNotificationsCount(): Result<Int>

    suspend fun markNotificationAsRead(ids: List<String>): Result<Unit>

    suspend fun deleteNotification(id: String): Result<Unit>

    suspend fun getNotifications(params: PageParams): Result<List<FeedItem>>
}
