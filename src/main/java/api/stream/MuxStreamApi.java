package api.stream;

import http.BodyParam;
import http.HttpPost;

import com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.request.CreateMuxStreamRequestBody;
import com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.response.CreateMuxResponse;

import kotlin.coroutines.Continuation;

public interface MuxStreamApi {

    /**
     * The response is CreateMuxResponse itself, not wrapped in Result.
     */
    @HttpPost("/video/v1/live-streams")
    Object createMuxStream(@BodyParam CreateMuxStreamRequestBody createMuxStreamRequestBody, Continuation<? super CreateMuxResponse> continuation);
}
