/*
 * Retrofit calls fetch upload info for a feed photo, an avatar, a wallpaper or a stream, and
 * report a finished upload by its id. The first four give what a file is then sent to, and the
 * last one is the notice that follows. Each suspend call returns its reply wrapped in Result.
 */
package ma

import com.evritro.app.feature_upload.domain.model.FeedPhotoUploadInfoResponse
import com.evritro.app.feature_upload.domain.model.ImageUploadInfoResponse
import core.EmptyResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Presigned upload URLs from the backend, and the notice that an upload is done.
 */
interface UploadRemoteSource {

    @GET("/upload/v1/feed/photo")
    suspend fun getUploadInfoForFeed(): Result<FeedPhotoUploadInfoResponse>

    @GET("/upload/v1/avatar")
    suspend fun getUploadUrlForAvatar(): Result<ImageUploadInfoResponse>

    @GET("/upload/v1/wallpaper/{wallpaperId}")
    suspend fun getUploadUrlForWallpaper(@Path("wallpaperId") wallpaperId: String): Result<ImageUploadInfoResponse>

    /**
     * The stream id goes in the path, while schedule and liveType go as query parameters.
     */
    @GET("/upload/v1/stream/{streamId}")
    suspend fun getPresignedUrlForStream(
        @Path("streamId") streamId: String,
        @Query("schedule") schedule: String,
        @Query("liveType") liveType: String,
    ): Result<ImageUploadInfoResponse>

    /**
     * The upload's id goes in the path, and the reply carries no data.
     */
    @POST("/upload/v1/complete/{uploadId}")
    suspend fun notifyUploadCompletion(@Path("uploadId") uploadId: String): Result<EmptyResponse>
}
