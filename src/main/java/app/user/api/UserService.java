/*
 * Declares the user HTTP endpoints as a Retrofit interface: blocked users, ambassadors,
 * co-authors, follow and unfollow, and following and follower lists, either for the current user
 * under /me or for a given user id. Each method takes a Continuation as its last parameter, which
 * Retrofit treats as a Kotlin suspend function, so the declared Object return carries the
 * coroutine result, a kotlin Result around the response body. List calls page with skip and take,
 * and most accept a nameFilter search string.
 */
package app.user.api;


import com.evritro.app.common.models.data.AmbassadorResponse;
import com.evritro.app.common.models.data.UserDto;
import com.evritro.app.feature_connections.data.remote.model.BlockResponse;
import com.evritro.app.feature_connections.data.remote.model.FollowResponse;
import com.evritro.app.feature_connections.data.remote.model.ToggleUserBlockRequest;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so a null
     * searchQuery sends no nameFilter; the int skip and take are always sent.
     */
    @GET("/user/v1/me/blocked/users")
    Object getBlockedUsers(
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    /**
     * isLive is a boxed Boolean so it can be null, which drops the parameter from the request
     * rather than sending true or false.
     */
    @GET("/user/v1/ambassador/list")
    Object getAmbassadors(
            @Query("skip") int skip,
            @Query("take") int take,
            @Query("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<AmbassadorResponse>>> continuation);

    /**
     * The request object travels as the POST body, encoded by the converter configured on the
     * Retrofit instance.
     */
    @POST("/user/v1/me/block/user")
    Object toggleUserBlock(
            @Body ToggleUserBlockRequest toggleUserBlockRequest,
            Continuation<? super Result<BlockResponse>> continuation);

    @GET("/user/v1/me/co-authors/list")
    Object getMyCoAuthors(
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    /**
     * userId fills the {userId} path segment, which Retrofit URL-encodes by default.
     */
    @GET("/user/v1/co-authors/list/{userId}")
    Object getCoAuthors(

            @Path("userId") String userId,
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    /**
     * The path placeholders differ here and in unfollow (followBy, byUser), but both receive the
     * target user id. Each Path name must match its own placeholder.
     */
    @POST("/user/v1/me/follow/{followBy}")
    Object follow(
            @Path("followBy") String userId,
            Continuation<? super Result<FollowResponse>> continuation);

    @POST("/user/v1/me/unfollow/{byUser}")
    Object unfollow(
            @Path("byUser") String userId,
            Continuation<? super Result<FollowResponse>> continuation);

    /**
     * The following and follower lists use v2 paths, unlike the v1 paths of the other calls, and
     * only the following lists take isLive.
     */
    @GET("/user/v2/me/following/list")
    Object getMyFollowing(
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            @Query("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @GET("/user/v2/me/followers/list")
    Object getMyFollowers(
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @GET("/user/v2/following/list/{userId}")
    Object getFollowing(
            @Path("userId") String userId,
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            @Query("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @GET("/user/v2/followers/list/{userId}")
    Object getFollowers(
            @Path("userId") String userId,
            @Query("nameFilter") String searchQuery,
            @Query("skip") int skip,
            @Query("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

}
