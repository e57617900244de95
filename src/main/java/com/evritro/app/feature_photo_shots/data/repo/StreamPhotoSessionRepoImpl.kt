/*
 * Implements the photo-shots repository on top of a remote service. Each method forwards its
 * paging or publish arguments to the API and turns a successful response into domain models.
 * Stream photos and watched streams are converted with shared list mappers. Publishing builds a
 * request body from PhotoPublishInfo. Only the publish path reads the stored preferences and the
 * avatar repository, and only after the API call succeeds.
 */
package com.evritro.app.feature_photo_shots.data.repo

import app.mappers.toEventPromoters
import app.mappers.toPost
import app.feed.publish.PhotoPublishInfo
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_photo_shots.data.remote.model.PublishFeedBody
import com.evritro.app.feature_photo_shots.data.remote.model.photoSize
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import avatar.AvatarRepository
import photoshots.PhotoShotsService
import photoshots.PhotoShotsRepository
import photomappers.toPhotos
import paging.PageParams

class StreamPhotoSessionRepoImpl(
    private val photoApi: PhotoShotsService,
    private val prefs: SharedPreferenceManager,
    private val userInfoProvider: AvatarRepository,
) : PhotoShotsRepository {
    /**
     * Passes page and limit straight through and keeps only the mapped photos; the response's
     * totalCount is dropped.
     */
    override suspend fun getStreamPhotos(pageParams: PageParams, streamId: String) =
        photoApi.getStreamPhotos(
            streamId = streamId,
            page = pageParams.page,
            limit = pageParams.limit
        ).map { response ->
            response.photos.toPhotos()
        }

    /**
     * Copies each WatchedStreamResponse into a PhotoSession field by field, with
     * streamWallpaperUrl becoming wallpaperUrl; a failed call passes through map unchanged.
     */
    override suspend fun getWatchedStreams(
        userId: String?,
        pageParams: PageParams,
        showAllStreams: Boolean
    ): Result<List<PhotoSession>> =
        photoApi.getWatchedStreams(
            userId = userId,
            pageNum = pageParams.page,
            pageSize = pageParams.limit,
            showAllStreams = showAllStreams,
        ).map { response ->
            response.map { sessionResponse ->
                PhotoSession(
                    id = sessionResponse.id,
                    wallpaperUrl = sessionResponse.streamWallpaperUrl,
                    category = sessionResponse.category,
                    hashTags = sessionResponse.hashTags,
                    location = sessionResponse.location,
                    photos = sessionResponse.photos.toPhotos(),
                    startAt = sessionResponse.startAt,
                    title = sessionResponse.title,
                    promoters = sessionResponse.streamPromoters.toEventPromoters()
                )
            }
        }

    /**
     * Returns the published post with the ambassador flag and the current user's id added.
     */
    override suspend fun publishFeed(
        info: PhotoPublishInfo,
        feedId: String,
        originalUrl: String,
        previewUrl: String
    ): Result<Post> {
        // Hash tags are split on a comma followed by a space, and empty pieces are dropped: "a, ,
        // b" becomes [a, b], and an empty string becomes an empty list.
        val body = with(info) {
            // The arguments are positional, so their order must match the PublishFeedBody
            // constructor.
            PublishFeedBody(
                feedId,
                notSafeContent,
                description,
                photoSource,
                streamId,
                originalUrl,
                previewUrl,
                location,
                hashTags.split(", ").filter { it.isNotEmpty() },
                categories,
                photoAspectRatio.photoSize,
            )
        }
        // These reads happen only after a successful publish. A failed profile lookup gives an
        // empty userId.
        return photoApi.publishFeed(body).map { post ->
            post.toPost(
                checkAmbassador = prefs.isAmbassador(),
                userId = userInfoProvider.getUserProfile().getOrNull()?.id ?: ""
            )
        }
    }
}
