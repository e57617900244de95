package ma

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Puts a file to a presigned URL (absolute, so the client's base URL is not used).
 */
interface UploadLocalSource {

    @PUT
    suspend fun upload(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body body: RequestBody,
    ): Result<Unit>
}
