package app.user.api;

import http.BodyParam;
import http.Get;
import http.PathParam;
import http.Post;
import http.QueryParam;

import com.evritro.app.common.models.data.AmbassadorResponse;
import com.evritro.app.common.models.data.UserDto;
import com.evritro.app.feature_connections.data.remote.model.BlockResponse;
import com.evritro.app.feature_connections.data.remote.model.FollowResponse;
import com.evritro.app.feature_connections.data.remote.model.ToggleUserBlockRequest;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Suspending endpoints. Each result arrives through the Continuation wrapped in a kotlin Result.
 */
public interface UserService {

    /**
     * List calls send skip and take as given, and nameFilter narrows the list by name.
     */
    @Get("/user/v1/me/blocked/users")
    Object getBlockedUsers(
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    /**
     * isLive is a boxed Boolean, so callers may pass null.
     */
    @Get("/user/v1/ambassador/list")
    Object getAmbassadors(
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            @QueryParam("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<AmbassadorResponse>>> continuation);

    /**
     * Blocking and unblocking share this one POST, and the body names the target.
     */
    @Post("/user/v1/me/block/user")
    Object toggleUserBlock(
            @BodyParam ToggleUserBlockRequest toggleUserBlockRequest,
            Continuation<? super Result<BlockResponse>> continuation);

    /**
     * The "me" variant takes no user id. The path form below takes it as {userId}.
     */
    @Get("/user/v1/me/co-authors/list")
    Object getMyCoAuthors(
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @Get("/user/v1/co-authors/list/{userId}")
    Object getCoAuthors(

            @PathParam("userId") String userId,
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    /**
     * The path placeholders differ here and in unfollow (followBy, byUser), but both receive the
     * target user id. Each PathParam name must match its own placeholder.
     */
    @Post("/user/v1/me/follow/{followBy}")
    Object follow(
            @PathParam("followBy") String userId,
            Continuation<? super Result<FollowResponse>> continuation);

    @Post("/user/v1/me/unfollow/{byUser}")
    Object unfollow(
            @PathParam("byUser") String userId,
            Continuation<? super Result<FollowResponse>> continuation);

    /**
     * Following and follower lists are on v2 paths, while block and co-author lists stay on v1.
     */
    @Get("/user/v2/me/following/list")
    Object getMyFollowing(
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            @QueryParam("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @Get("/user/v2/me/followers/list")
    Object getMyFollowers(
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @Get("/user/v2/following/list/{userId}")
    Object getFollowing(
            @PathParam("userId") String userId,
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            @QueryParam("isLive") Boolean isLive,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

    @Get("/user/v2/followers/list/{userId}")
    Object getFollowers(
            @PathParam("userId") String userId,
            @QueryParam("nameFilter") String searchQuery,
            @QueryParam("skip") int skip,
            @QueryParam("take") int take,
            Continuation<? super Result<? extends List<UserDto>>> continuation);

}
