/*
 * Retrofit declarations for stream events: creating, starting, updating and finding streams,
 * managing promoters and invites, and listing streams by filter. List calls page with skip and
 * take query parameters, while single-stream actions name the stream in the path. Most results
 * arrive wrapped in a kotlin Result.
 */
package api.stream;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.evritro.app.common.models.data.StreamEventDto;
import com.evritro.app.feature_broadcast.data.remote.model.AddStreamPromoterBody;
import com.evritro.app.feature_broadcast.data.remote.model.CreateStreamEventRequestBody;
import com.evritro.app.feature_broadcast.data.remote.model.create_stream.CreateStreamResponse;
import com.evritro.app.feature_broadcast.data.remote.model.create_stream.StartStreamBody;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

/**
 * Coroutine-style declarations: each takes a Continuation last and returns Object. Path
 * placeholders in braces are filled from the Path with the same name, so the two spellings
 * must match exactly.
 */
public interface StreamApi {

    @PUT("/stream/v1/accept/invite/{streamId}")
    Object acceptInvite(@Path("streamId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    @PUT("/stream/v1/add/promoter")
    Object addPromoter(@Body AddStreamPromoterBody addStreamPromoterBody, Continuation<? super Result<EmptyResponse>> continuation);

    @POST("/stream/v2/create")
    Object createStream(@Body CreateStreamEventRequestBody createStreamEventRequestBody, Continuation<? super Result<StreamEventDto>> continuation);

    /**
     * Categories sit under the /misc prefix rather than /stream, yet share this interface and its
     * base URL.
     */
    @GET("/misc/v1/category/list")
    Object getCategories(Continuation<? super Result<? extends List<String>>> continuation);

    @GET("/stream/v1/public/by/my/following/users")
    Object getFollowingStreams(@Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @GET("/stream/v2/public/live")
    Object getLiveStreams(@Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @GET("/stream/v1/user/live/stream/{userId}")
    Object getLiveStreamByUser(@Path("userId") String str, Continuation<? super Result<StreamEventDto>> continuation);

    @GET("/stream/v1/my-events")
    Object getMyEvents(@Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @GET("/stream/v1/private/purchased")
    Object getPurchasedStreams(@Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    /**
     * Unlike its siblings, this list adds an isFinished filter ahead of the paging values, and
     * each one is sent as its own query parameter.
     */
    @GET("/stream/v1/upcoming/by/following/users")
    Object getUpcomingByFollowing(@Query("isFinished") boolean isFinished, @Query("skip") int skip, @Query("take") int take, Continuation<? super Result<? extends List<StreamEventDto>>> cont);

    @GET("/stream/v1/upcoming/by/user/{userId}")
    Object getUpcomingByUser(@Path("userId") String str, @Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    /**
     * Both path segments are required, because Retrofit rejects a null path value. Removing a
     * promoter therefore needs both the stream id and the user id.
     */
    @DELETE("/stream/v1/remove/promoter/{streamId}/{userId}")
    Object removePromoter(@Path("streamId") String str, @Path("userId") String str2, Continuation<? super Result<EmptyResponse>> continuation);

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path instead of
     * the host root.
     */
    @GET("stream/v2/find/{streamId}")
    Object findStream(@Path("streamId") String str, Continuation<? super Result<StreamEventDto>> continuation);

    /**
     * Starting a stream hands the continuation a CreateStreamResponse directly; it is the only
     * call here not wrapped in a Result.
     */
    @PUT("/stream/v1/start")
    Object startStream(@Body StartStreamBody startStreamBody, Continuation<? super CreateStreamResponse> continuation);

    /**
     * Updating reuses the creation body type and sends it with PUT to the stream named in the
     * path.
     */
    @PUT("/stream/v1/update/{streamId}")
    Object updateStream(@Path("streamId") String str, @Body CreateStreamEventRequestBody createStreamEventRequestBody, Continuation<? super Result<StreamEventDto>> continuation);
}
