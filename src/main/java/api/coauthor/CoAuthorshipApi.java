package api.coauthor;

import http.HttpDelete;
import http.HttpGet;
import http.HttpPut;
import http.PathParam;
import http.QueryParam;

import com.evritro.app.common.models.data.PostDto;
import com.evritro.app.feature_coauthors.data.remote.model.CoAuthorshipStreamDTO;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

/**
 * Feed-level actions are keyed by feedId, while photo listing is keyed by streamId and paged by
 * skip and take.
 */
public interface CoAuthorshipApi {

    @HttpPut("/live/feed/v1/co-authorship-confirmation/add-to-profile/{feedId}")
    Object addCoAuthorshipToProfile(@PathParam("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    @HttpPut("/live/feed/v1/co-authorship-confirmation/approve/{feedId}")
    Object approveCoAuthorship(@PathParam("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    @HttpGet("/live/feed/v1/co-authorship-confirmation/photos/{streamId}")
    Object getCoAuthorPhotos(@PathParam("streamId") String str, @QueryParam("skip") int i, @QueryParam("take") int i2, Continuation<? super Result<? extends List<PostDto>>> continuation);

    @HttpGet("/live/feed/v1/co-authorship-confirmation/streams")
    Object getCoAuthorStreams(Continuation<? super Result<? extends List<CoAuthorshipStreamDTO>>> continuation);

    /**
     * Removal is a DELETE on the same feedId used by approve and add-to-profile.
     */
    @HttpDelete("/live/feed/v1/co-authorship-confirmation/remove/{feedId}")
    Object removeCoAuthorship(@PathParam("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);
}
