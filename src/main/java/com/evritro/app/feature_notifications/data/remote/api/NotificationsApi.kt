/*
 * Declares the signed-in user's notification endpoints for Retrofit: the unread count, marking
 * notifications read, deleting one, and listing a page. Every call suspends and hands back a
 * Result instead of the bare body.
 */
package com.evritro.app.feature_notifications.data.remote.api

import com.evritro.app.feature_notifications.data.remote.model.MarkAsReadBody
import com.evritro.app.feature_notifications.data.remote.model.NotificationDto
import com.evritro.app.feature_notifications.data.remote.model.NotificationsCountDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    @GET("/notification/v1/me/count")
    suspend fun getNotificationsCount(): Result<NotificationsCountDTO>

    @PUT("/notification/v1/me/read")
    suspend fun markNotificationAsRead(@Body body: MarkAsReadBody): Result<Unit>

    @DELETE("/notification/v1/me/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): Result<Unit>

    /**
     * Retrofit leaves a null query value out of the URL, so with no cursor only page is sent.
     */
    @GET("/notification/v1/me/list")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<NotificationDto>>
}
