/*
 * Declares a single Retrofit POST that sends a CreateMuxStreamRequestBody to
 * /video/v1/live-streams. Its continuation receives CreateMuxResponse directly rather than wrapped
 * in a Result.
 */
package api.stream;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.request.CreateMuxStreamRequestBody;
import com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response.CreateMuxResponse;

import kotlin.coroutines.Continuation;

public interface MuxStreamApi {

    @POST("/video/v1/live-streams")
    Object createMuxStream(@Body CreateMuxStreamRequestBody createMuxStreamRequestBody, Continuation<? super CreateMuxResponse> continuation);
}
