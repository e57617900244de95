package api

import com.evritro.app.feature_stream_chat.data.remote.stream.model.PostMessageRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The live-stream chat calls of the "Api" client. */
interface StreamApi {

    @POST("/stream/v1/chat/message")
    suspend fun postMessage(@Body body: PostMessageRequest): Result<Unit>
}
