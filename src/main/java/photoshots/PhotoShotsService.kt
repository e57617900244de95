package photoshots

import com.evritro.app.common.models.data.PostDto
import com.evritro.app.feature_photo_shots.data.remote.model.PublishFeedBody
import com.evritro.app.feature_photo_shots.data.remote.model.WatchedStreamResponse
import com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos.StreamPhotosResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The photo-shot calls of the "Api" client: the photos taken in streams, and their publishing to the feed. */
interface PhotoShotsService {

    @GET("/stream/v1/shots/{streamId}")
    suspend fun getStreamPhotos(
        @Path("streamId") streamId: String,
        @Query("skip") page: Int,
        @Query("take") limit: Int,
    ): Result<StreamPhotosResponse>

    /**
     * The streams the current user watched. userId filters them by title when not null; with
     * showAllStreams false only the streams that have photos are listed.
     */
    @GET("/stream/v1/shots/watched/list")
    suspend fun getWatchedStreams(
        @Query("nameFilter") userId: String?,
        @Query("skip") pageNum: Int,
        @Query("take") pageSize: Int,
        @Query("showAllStreams") showAllStreams: Boolean,
    ): Result<List<WatchedStreamResponse>>

    @POST("/feed/v1/publish")
    suspend fun publishFeed(@Body body: PublishFeedBody): Result<PostDto>
}
