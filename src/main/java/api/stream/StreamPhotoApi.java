/*
 * Declares one Retrofit POST that uploads a stream shot body and reports completion as a Result of
 * EmptyResponse, which carries no payload.
 */
package api.stream;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.evritro.app.feature_broadcast.data.remote.model.UploadStreamPhotoBody;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import core.EmptyResponse;

public interface StreamPhotoApi {

    @POST("/stream/v1/upload/stream/shot")
    Object uploadStreamShot(@Body UploadStreamPhotoBody uploadStreamPhotoBody, Continuation<? super Result<EmptyResponse>> continuation);
}
