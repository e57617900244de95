package com.evritro.app.feature_coauthors.data.repo

import api.coauthor.CoAuthorshipApi
import app.mappers.toPosts
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import avatar.AvatarRepository
import coauthorship.CoAuthorshipStream
import paging.PageParams

/**
 * Repository for co-authorship streams and photos, backed by the remote API.
 */
class CoAuthorshipRepoImpl(
    private val remoteApi: CoAuthorshipApi,
    private val prefs: SharedPreferenceManager,
    private val userSession: AvatarRepository,
) {

    /**
     * Fetches a list of streams the user is collaborating on.
     * Maps DTOs to domain models.
     */
    suspend fun getStreamSessions(): Result<List<CoAuthorshipStream>> {
        // A failed API result passes through unchanged. streamDate is not carried into the domain
        // model.
        return remoteApi.getCoAuthorStreams().map { dtos ->
            dtos.map { dto ->
                CoAuthorshipStream(
                    id = dto.streamId,
                    title = dto.streamTitle,
                    coverImageUrl = dto.streamCoverPhoto,
                    photoCount = dto.photoCount
                )
            }
        }
    }

    /**
     * Fetches the photos of collaboration for the specific stream.
     */
    suspend fun getCoAuthorshipPhotos(
        pageParams: PageParams,
        streamId: String
    ): Result<List<Post>> {
        // 1. Fetch raw photos from the collaboration endpoint
        val photosResult = remoteApi.getCoAuthorPhotos(
            streamId,
            pageParams.page,
            pageParams.pageSize
        )

        // 2. Map using the shared extension logic
        return photosResult.map { photos ->
            val isAmbassador = prefs.isAmbassador()

            // Falls back to an empty id when the profile is unavailable
            val profile = userSession.getUserProfile().getOrNull()
            // A failed profile lookup is swallowed by getOrNull, so it never turns the photo
            // result into a failure; only the user id is lost.
            val userId = profile?.id ?: ""

            // This block runs only when the photo fetch succeeds, so prefs and the profile are
            // read once per loaded page and never after a failed fetch.
            photos.toPosts(
                checkAmbassador = isAmbassador,
                userId = userId
            )
        }
    }

    /**
     * Accepts a co-authorship for the given stream.
     */
    suspend fun acceptCoAuthorship(streamId: String): Result<Unit> =
        remoteApi.approveCoAuthorship(streamId).map { }

    /**
     * Removes a co-authorship for the given stream.
     */
    suspend fun removeCoAuthorship(streamId: String): Result<Unit> =
        remoteApi.removeCoAuthorship(streamId).map { }

    /**
     * Adds a co-authored photo to the user's co-authoring feed.
     */
    suspend fun addPhotoToUserCoAuthoringFeed(photoId: String): Result<Unit> =
        remoteApi.addCoAuthorshipToProfile(photoId).map { }
}
