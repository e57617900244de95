/*
 * Declares Retrofit endpoints for the user's own profile and settings and for other users'
 * profiles; every call suspends and returns a Result. Reading, updating and deleting the own
 * profile share one path and differ only by HTTP method.
 */
package com.evritro.app.feature_profile.data.remote

import com.evritro.app.feature_profile.data.remote.model.notifications.UpdateContentSettingsBody
import com.evritro.app.feature_profile.data.remote.model.notifications.UpdateNotificationsBody
import com.evritro.app.feature_profile.data.remote.model.profile.MyProfileDto
import com.evritro.app.feature_profile.data.remote.model.profile.ProfileDto
import com.evritro.app.feature_profile.data.remote.model.update_profile.UpdateProfileBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileRemoteDataSource {

    @GET("/user/v1/me")
    suspend fun getMyProfile(): Result<MyProfileDto>

    /**
     * The id fills the path segment, which Retrofit URL-encodes by default.
     */
    @GET("/user/v1/profile/{userId}")
    suspend fun getProfile(@Path("userId") id: String): Result<ProfileDto>

    /**
     * Only the fields that are not null are changed.
     */
    @PUT("/user/v1/me")
    suspend fun updateMyProfile(@Body body: UpdateProfileBody): Result<Unit>

    @PUT("/user/v1/me/content/settings")
    suspend fun updateContentSettings(@Body body: UpdateContentSettingsBody): Result<Unit>

    @PUT("/user/v1/me/notifications/settings")
    suspend fun updateNotificationSettings(@Body body: UpdateNotificationsBody): Result<Unit>

    @DELETE("/user/v1/me")
    suspend fun deleteAccount(): Result<Unit>
}
