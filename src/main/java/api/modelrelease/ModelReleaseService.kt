/*
 * Declares Retrofit suspend calls that sign a stream's model release in either role and page
 * through documents and involved streams with skip and take. Each response comes wrapped in
 * Result.
 */
package api.modelrelease

import com.evritro.app.common.models.data.StreamEventDto
import com.evritro.app.feature_model_release.data.model.ModelReleaseDocumentDto
import com.evritro.app.feature_model_release.data.model.ModelReleaseSignDto
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The model-release calls of the "Api" client. A release is signed per stream; documents and
 * streams are listed for the current user in the model's or the lead photographer's role.
 */
interface ModelReleaseService {

    /**
     * The {streamId} path segment is filled from releaseId, so callers pass the stream's id under
     * that name.
     */
    @POST("/stream/v1/model-release/sign/model/{streamId}")
    suspend fun signByModel(@Path("streamId") releaseId: String?): Result<ModelReleaseSignDto>

    @POST("/stream/v1/model-release/sign/photographer/{streamId}")
    suspend fun signByPhotographer(@Path("streamId") releaseId: String?): Result<ModelReleaseSignDto>

    /**
     * Parameter names differ from the query keys: filterAuthorId is sent as streamId,
     * contentTypeId as nameFilter, page as skip and limit as take. page goes out unchanged, so
     * page 2 with limit 20 sends skip=2&take=20. Retrofit leaves a null filterAuthorId out of the
     * query.
     */
    @GET("/stream/v1/model-release/documents/model")
    suspend fun fetchDocumentsForModel(
        @Query("streamId") filterAuthorId: String?,
        @Query("nameFilter") contentTypeId: String,
        @Query("skip") page: Int,
        @Query("take") limit: Int,
    ): Result<List<ModelReleaseDocumentDto>>

    /**
     * Same query mapping as the model variant, sent to the photographer path.
     */
    @GET("/stream/v1/model-release/documents/photographer")
    suspend fun fetchDocumentsForPhotographer(
        @Query("streamId") filterAuthorId: String?,
        @Query("nameFilter") contentTypeId: String,
        @Query("skip") page: Int,
        @Query("take") limit: Int,
    ): Result<List<ModelReleaseDocumentDto>>

    /**
     * id is sent as nameFilter, page as skip and limit as take.
     */
    @GET("/stream/v1/model-release/streams/model")
    suspend fun fetchInvolvedStreamsForModel(
        @Query("nameFilter") id: String,
        @Query("skip") page: Int,
        @Query("take") limit: Int,
    ): Result<List<StreamEventDto>>

    @GET("/stream/v1/model-release/streams/photographer")
    suspend fun fetchInvolvedStreamsForPhotographer(
        @Query("nameFilter") id: String,
        @Query("skip") page: Int,
        @Query("take") limit: Int,
    ): Result<List<StreamEventDto>>
}
