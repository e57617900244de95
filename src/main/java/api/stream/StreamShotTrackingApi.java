package api.stream;

import http.HttpGet;
import http.PathParam;

import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

public interface StreamShotTrackingApi {

    /**
     * A GET with all data in the path; the StreamShotEvent value is written into the EVENT_TYPE
     * segment.
     */
    @HttpGet("/device/v1/track-stream-shot/{STREAM_ID}/{FRAME_ID}/{EVENT_TYPE}")
    Object trackStreamShot(@PathParam("STREAM_ID") String str, @PathParam("FRAME_ID") String str2, @PathParam("EVENT_TYPE") StreamShotEvent streamShotEvent, Continuation<? super Result<EmptyResponse>> continuation);
}
