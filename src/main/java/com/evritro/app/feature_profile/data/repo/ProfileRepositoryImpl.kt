/*
 * Maps profile calls on a remote data source into domain profile models and turns their failures
 * into ProfileApiException values. Each fetch or update calls ProfileRemoteDataSource, reshapes a
 * successful payload with map, and hands failures to recoverFailure with parseProfileApiException.
 * That parser reads an HTTP error body with gson and picks a message, either from the server or
 * from ResourceProvider strings. Fetching the current user's profile also stores the ambassador
 * flag in SharedPreferenceManager, and photo updates reuse the profile update path.
 */
package com.evritro.app.feature_profile.data.repo

import com.evritro.app.R

import app.parcel2.ProfileSettings
import resources.ResourceProvider
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_profile.data.ExceptionResponse
import com.evritro.app.feature_profile.data.ProfileApiException
import com.evritro.app.feature_profile.data.gson
import com.evritro.app.feature_profile.data.remote.ProfileRemoteDataSource
import com.evritro.app.feature_profile.data.remote.model.notifications.UpdateContentSettingsBody
import com.evritro.app.feature_profile.data.remote.model.notifications.UpdateNotificationsBody
import com.evritro.app.feature_profile.data.remote.model.update_profile.UpdateProfileBody
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import com.evritro.app.feature_profile.domain.model.Notification
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.domain.model.Profile
import com.evritro.app.feature_profile.domain.model.UserBio
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import com.evritro.app.feature_upload.domain.model.PhotoKeyPath
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.util.Locale

/**
 * Implements ProfileRepository over the remote data source, using resource strings for fallback
 * error text and preferences to hold the ambassador flag.
 */
internal class ProfileRepositoryImpl(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val resourceProvider: ResourceProvider,
    private val userPreferences: SharedPreferenceManager,
) : ProfileRepository {

    /**
     * Used as the failure mapping for most repository calls; a null input gives null.
     */
    private fun parseProfileApiException(e: Throwable?): ProfileApiException? {
        if (e == null) return null
        // Suffix " 0" marks a non-HTTP failure, " 1" an HTTP error without a readable message.
        if (e !is HttpException) {
            return ProfileApiException.Common(resourceProvider.getString(R.string.profile_common_error) + " 0")
        }
        // The error body is read as text only for HTTP failures; a missing response or body skips
        // parsing and falls through to the " 1" message.
        val errorBody = e.response()?.errorBody()?.string()
        if (errorBody != null) {
            // If parsing throws any of the caught exceptions, the body is treated as unreadable and the
            // generic " 1" message is returned.
            val response = try {
                gson.fromJson(errorBody, ExceptionResponse::class.java)
            } catch (ex: JSONException) {
                null
            } catch (ex: JsonParseException) {
                null
            } catch (ex: IllegalStateException) {
                null
            }
            // Only the first server message counts; an empty or absent list gives null and also
            // leads to the " 1" message.
            val message = response?.details?.message?.getOrNull(0)
            if (message != null) {
                // Locale.ROOT keeps the lowercase result the same on every device locale, so "User
                // Account Not Found" always becomes "user account not found" and matches below.
                val lowerMessage = message.lowercase(Locale.ROOT)
                return if (lowerMessage == "user account not found or was removed" ||
                    lowerMessage == "user account not found"
                ) {
                    ProfileApiException.ProfileNotFoundException(resourceProvider.getString(R.string.profile_not_found))
                } else {
                    // Any other server message is passed through unchanged, so the user sees the
                    // server's own wording.
                    ProfileApiException.Common(message)
                }
            }
        }
        return ProfileApiException.Common(resourceProvider.getString(R.string.profile_common_error) + " 1")
    }

    /**
     * For the current user, hasEvents starts false and every notification entry is built
     * with true as its second argument.
     */
    override suspend fun getMyProfile() = remoteDataSource.getMyProfile().map { dto ->
        dto.run {
            // UserBio is built partly from positional arguments, so this order must match the
            // constructor; the three external links are trimmed and stay null when absent.
            UserBio(
                id, name, userName, isAmbassador,
                avatar, country, address, lang, dob,
                shortBio,
                personalSiteLink?.trim(),
                tiktokLink?.trim(),
                instaLink?.trim(),
                coAuthorsCount, followersCount, followingCount
            ).let { bio ->
                CurrentUserProfile(
                    bio = bio,
                    hasEvents = false,
                    notificationSettings = NotificationsSettings(
                        awards = Notification(awardNotification, true),
                        newFollowers = Notification(newFollowerNotification, true),
                        messages = Notification(messagesNotification, true),
                        eventsOfConnections = Notification(myFollowingEventsNotification, true),
                        coAuthConfirmation = Notification(coAuthorshipConfirmationNotification, true),
                        markedAsCoAuthor = Notification(markedAsCoAuthorNotification, true),
                        photoEvents = Notification(photoEventsNotification, true),
                        invitations = Notification(streamInviteNotification, true),
                    )
                )
            }
        }
    }.onSuccess {
        // Runs only on success, so a failed fetch leaves the stored ambassador flag as it was.
        userPreferences.setAmbassador(it.bio.isAmbassador)
    }.recoverFailure(::parseProfileApiException)

    /**
     * Builds the same trimmed UserBio as getMyProfile, but wraps it in a Profile with relationship
     * flags instead of notification settings.
     */
    override suspend fun getProfile(id: String) = remoteDataSource.getProfile(id).map { dto ->
        dto.run {
            val bio = UserBio(
                id = this.id,
                name,
                userName,
                isAmbassador = isAmbassador,
                avatar,
                country,
                address,
                lang,
                dob,
                shortBio,
                personalSiteLink?.trim(),
                tiktokLink?.trim(),
                instaLink?.trim(),
                coAuthorsCount,
                followersCount,
                followingCount
            )
            // A null isBlocked from the server becomes false; the last argument is always false
            // here.
            Profile(bio, isLive, followedByMe, isBlocked ?: false, false)
        }
    }.recoverFailure(::parseProfileApiException)

    /**
     * map {} drops the response payload so callers get Unit on success.
     */
    override suspend fun updateContentSettings(canRead: Boolean) =
        remoteDataSource.updateContentSettings(UpdateContentSettingsBody(canRead))
            .map {}
            .recoverFailure(::parseProfileApiException)

    /**
     * Only the fields listed here reach the request body; the three links are trimmed before
     * sending.
     */
    override suspend fun updateMyProfile(settings: ProfileSettings) =
        remoteDataSource.updateMyProfile(
            UpdateProfileBody(
                pushToken = settings.pushToken,
                avatar = settings.avatar,
                country = settings.country,
                personalSiteLink = settings.personalSiteLink?.trim(),
                tiktokLink = settings.tiktokLink?.trim(),
                instaLink = settings.instagramLink?.trim(),
                name = settings.name, shortBio = settings.shortBio, address = settings.address,
            )
        )
            .map {}
            .recoverFailure(::parseProfileApiException)

    /**
     * Returns the data source result as is, without the parseProfileApiException mapping the other
     * calls use.
     */
    override suspend fun deleteAccount() =
        remoteDataSource.deleteAccount()

    /**
     * Each category maps to its enabled flag; a null category, such as awards = null, sends
     * awardNotification = null.
     */
    override suspend fun updateNotificationSettings(notificationsSettings: NotificationsSettings) =
        remoteDataSource.updateNotificationSettings(
            UpdateNotificationsBody(
                awardNotification = notificationsSettings.awards?.enabled,
                newFollowerNotification = notificationsSettings.newFollowers?.enabled,
                messagesNotification = notificationsSettings.messages?.enabled,
                myFollowingEventsNotification = notificationsSettings.eventsOfConnections?.enabled,
                coAuthorshipConfirmationNotification = notificationsSettings.coAuthConfirmation?.enabled,
                markedAsCoAuthorNotification = notificationsSettings.markedAsCoAuthor?.enabled,
                photoEventsNotification = notificationsSettings.photoEvents?.enabled,
                streamInviteNotification = notificationsSettings.invitations?.enabled
            )
        )
            .map {}
            .recoverFailure(::parseProfileApiException)

    /**
     * Only avatar is set explicitly, from the preview URL; the other ProfileSettings fields keep
     * their defaults.
     */
    override suspend fun updateProfilePhoto(photoKeyPath: PhotoKeyPath) {
        // getOrThrow turns a failed update into a thrown exception, since this function returns no
        // result value.
        updateMyProfile(ProfileSettings(avatar = photoKeyPath.previewUrl)).getOrThrow()
    }
}
