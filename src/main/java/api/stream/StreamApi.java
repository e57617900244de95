package api.stream;

import http.BodyParam;
import http.HttpDelete;
import http.HttpGet;
import http.HttpPost;
import http.HttpPut;
import http.PathParam;
import http.QueryParam;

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
 * placeholders in braces are filled from the PathParam with the same name, so the two spellings
 * must match exactly.
 */
public interface StreamApi {

    @HttpPut("/stream/v1/accept/invite/{streamId}")
    Object acceptInvite(@PathParam("streamId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    @HttpPut("/stream/v1/add/promoter")
    Object addPromoter(@BodyParam AddStreamPromoterBody addStreamPromoterBody, Continuation<? super Result<EmptyResponse>> continuation);

    @HttpPost("/stream/v2/create")
    Object createStream(@BodyParam CreateStreamEventRequestBody createStreamEventRequestBody, Continuation<? super Result<StreamEventDto>> continuation);

    @HttpGet("/misc/v1/category/list")
    Object getCategories(Continuation<? super Result<? extends List<String>>> continuation);

    /**
     * Paged calls send skip and take as query values; with skip as offset and take as page size,
     * the third page of 10 is skip 20, take 10.
     */
    @HttpGet("/stream/v1/public/by/my/following/users")
    Object getFollowingStreams(@QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @HttpGet("/stream/v2/public/live")
    Object getLiveStreams(@QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @HttpGet("/stream/v1/user/live/stream/{userId}")
    Object getLiveStreamByUser(@PathParam("userId") String str, Continuation<? super Result<StreamEventDto>> continuation);

    @HttpGet("/stream/v1/my-events")
    Object getMyEvents(@QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    @HttpGet("/stream/v1/private/purchased")
    Object getPurchasedStreams(@QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    /**
     * Same skip and take paging as the other lists, plus an isFinished query value.
     */
    @HttpGet("/stream/v1/upcoming/by/following/users")
    Object getUpcomingByFollowing(@QueryParam("isFinished") boolean isFinished, @QueryParam("skip") int skip, @QueryParam("take") int take, Continuation<? super Result<? extends List<StreamEventDto>>> cont);

    @HttpGet("/stream/v1/upcoming/by/user/{userId}")
    Object getUpcomingByUser(@PathParam("userId") String str, @QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<StreamEventDto>>> continuation);

    /**
     * Both the stream id and the user id go in the path; the request has no body.
     */
    @HttpDelete("/stream/v1/remove/promoter/{streamId}/{userId}")
    Object removePromoter(@PathParam("streamId") String str, @PathParam("userId") String str2, Continuation<? super Result<EmptyResponse>> continuation);

    @HttpGet("stream/v2/find/{streamId}")
    Object findStream(@PathParam("streamId") String str, Continuation<? super Result<StreamEventDto>> continuation);

    /**
     * The response is CreateStreamResponse itself, not wrapped in Result like most calls here.
     */
    @HttpPut("/stream/v1/start")
    Object startStream(@BodyParam StartStreamBody startStreamBody, Continuation<? super CreateStreamResponse> continuation);

    /**
     * Update reuses the create body type; the target stream comes only from the path.
     */
    @HttpPut("/stream/v1/update/{streamId}")
    Object updateStream(@PathParam("streamId") String str, @BodyParam CreateStreamEventRequestBody createStreamEventRequestBody, Continuation<? super Result<StreamEventDto>> continuation);
}
