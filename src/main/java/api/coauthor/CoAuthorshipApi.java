/*
 * Retrofit declarations for co-authorship confirmation. One call lists the pending streams and one
 * pages a stream's photos. Three calls act on a single feed id to approve, add to profile or
 * remove. Each method is a Kotlin suspend function seen from Java: the caller's Continuation
 * receives a kotlin Result, and the Object return carries the coroutine's value or its suspension
 * marker.
 */
package api.coauthor;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.evritro.app.common.models.data.PostDto;
import com.evritro.app.feature_coauthors.data.remote.model.CoAuthorshipStreamDTO;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

public interface CoAuthorshipApi {

    @PUT("/live/feed/v1/co-authorship-confirmation/add-to-profile/{feedId}")
    Object addCoAuthorshipToProfile(@Path("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    @PUT("/live/feed/v1/co-authorship-confirmation/approve/{feedId}")
    Object approveCoAuthorship(@Path("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);

    /**
     * Unlike the feed-id calls, this one names a stream in the path and sends skip and take as
     * separate query parameters.
     */
    @GET("/live/feed/v1/co-authorship-confirmation/photos/{streamId}")
    Object getCoAuthorPhotos(@Path("streamId") String str, @Query("skip") int i, @Query("take") int i2, Continuation<? super Result<? extends List<PostDto>>> continuation);

    @GET("/live/feed/v1/co-authorship-confirmation/streams")
    Object getCoAuthorStreams(Continuation<? super Result<? extends List<CoAuthorshipStreamDTO>>> continuation);

    @DELETE("/live/feed/v1/co-authorship-confirmation/remove/{feedId}")
    Object removeCoAuthorship(@Path("feedId") String str, Continuation<? super Result<EmptyResponse>> continuation);
}
