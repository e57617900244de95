package com.evritro.app.feature_profile.domain.repo

import app.parcel2.ProfileSettings
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.domain.model.Profile
import com.evritro.app.feature_upload.domain.model.PhotoKeyPath

/**
 * The signed-in user's profile and settings, and other users' profiles.
 */
interface ProfileRepository {
    suspend fun getMyProfile(): Result<CurrentUserProfile>

    suspend fun getProfile(id: String): Result<Profile>

    suspend fun updateContentSettings(canRead: Boolean): Result<Unit>

    suspend fun updateMyProfile(settings: ProfileSettings): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    suspend fun updateNotificationSettings(notificationsSettings: NotificationsSettings): Result<Unit>

    /**
     * Sets the uploaded picture as the avatar; throws when the update fails.
     */
    suspend fun updateProfilePhoto(photoKeyPath: PhotoKeyPath)
}
