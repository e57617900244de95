/*
 * The domain side of the photo-shot calls: a stream's photos and the watched streams, both paged
 * by PageParams, and publishing a photo to the feed as a Post. Every call returns a Result.
 */
package photoshots

import app.feed.publish.PhotoPublishInfo
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import paging.PageParams

interface PhotoShotsRepository {

    suspend fun getStreamPhotos(pageParams: PageParams, streamId: String): Result<List<Photo>>

    suspend fun getWatchedStreams(
        userId: String?,
        pageParams: PageParams,
        showAllStreams: Boolean
    ): Result<List<PhotoSession>>

    suspend fun publishFeed(
        info: PhotoPublishInfo,
        feedId: String,
        originalUrl: String,
        previewUrl: String
    ): Result<Post>
}
