/*
 * Declares one Retrofit GET that reports a stream-shot event by putting the stream id, frame id
 * and event type in the path. The enum becomes text through Retrofit's string conversion.
 */
package api.stream;

import retrofit2.http.GET;
import retrofit2.http.Path;

import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

public interface StreamShotTrackingApi {

    @GET("/device/v1/track-stream-shot/{STREAM_ID}/{FRAME_ID}/{EVENT_TYPE}")
    Object trackStreamShot(@Path("STREAM_ID") String str, @Path("FRAME_ID") String str2, @Path("EVENT_TYPE") StreamShotEvent streamShotEvent, Continuation<? super Result<EmptyResponse>> continuation);
}
