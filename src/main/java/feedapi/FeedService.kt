/*
 * Retrofit description of the feed endpoints under /feed/v1. Each list call sends a page number
 * and an optional cursor as query parameters; Retrofit leaves a null cursor out of the URL.
 * Responses come back as Result-wrapped DTOs, which needs a call adapter supporting Result on the
 * Retrofit instance. Paths starting with a slash resolve against the host of the base URL,
 * dropping any path the base URL has.
 */
package feedapi

import app.feed.api.FavoriteBody
import app.feed.api.ReactionBody
import com.evritro.app.common.models.data.PostDto
import com.evritro.app.feature_feed.data.remote.model.AmbassadorChoiceResponse
import com.evritro.app.feature_feed.data.remote.model.FavoriteResponse
import com.evritro.app.feature_tops.domain.model.RatingType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedService {

    @GET("/feed/v1/list")
    suspend fun getFeed(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    /**
     * type is written into the path through its string conversion; with no converter for
     * RatingType that is its toString, e.g. an enum constant's name.
     */
    @GET("/feed/v1/rating/{type}")
    suspend fun getFeedByRatingType(
        @Path("type") type: RatingType,
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/random")
    suspend fun getRandomFeed(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/category/{category}")
    suspend fun getFeedByCategory(
        @Path("category") category: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/ambassadors")
    suspend fun getAmbassadorsFeed(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/me/favorites")
    suspend fun getFavoritesPosts(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/me/posts")
    suspend fun getMyProfilePosts(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    /**
     * userId is URL-encoded into the path segment, so an id containing a slash stays one segment.
     */
    @GET("/feed/v1/user/{userId}/posts")
    suspend fun getProfilePosts(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/me/awarded")
    suspend fun getMyProfileAwardedPosts(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/user/{userId}/awarded")
    suspend fun getProfileAwardedPosts(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/me/co-author")
    suspend fun getMyProfileCoAuthorPosts(
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    @GET("/feed/v1/user/{userId}/co-author")
    suspend fun getProfileCoAuthorPosts(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: Long?,
    ): Result<List<PostDto>>

    /**
     * Shares the /feed/v1/{id} pattern with deletePost; only the HTTP method tells the two apart.
     */
    @GET("/feed/v1/{id}")
    suspend fun getPostById(@Path("id") id: String): Result<PostDto>

    @DELETE("/feed/v1/{id}")
    suspend fun deletePost(@Path("id") id: String): Result<Unit>

    @POST("/feed/v1/favorite")
    suspend fun toggleFavorite(@Body body: FavoriteBody): Result<FavoriteResponse>

    /**
     * A PUT with no request body; the post is named only in the path.
     */
    @PUT("/feed/v1/{id}/ambassador-choice")
    suspend fun toggleAmbassadorChoice(@Path("id") id: String): Result<AmbassadorChoiceResponse>

    @POST("/feed/v1/emotion")
    suspend fun setPostReaction(@Body body: ReactionBody): Result<Unit>
}
