package api.stream;

import http.BodyParam;
import http.HttpPost;

import com.evritro.app.feature_broadcast.data.remote.model.UploadStreamPhotoBody;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

public interface StreamPhotoApi {

    /**
     * Success returns only an EmptyResponse, so there is no data to read back.
     */
    @HttpPost("/stream/v1/upload/stream/shot")
    Object uploadStreamShot(@BodyParam UploadStreamPhotoBody uploadStreamPhotoBody, Continuation<? super Result<EmptyResponse>> continuation);
}
