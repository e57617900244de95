/*
 * Retrofit endpoint fetching the tops index, wrapped in a Result.
 */
package tops

import com.evritro.app.feature_tops.data.remote.TopIndexResponse
import retrofit2.http.GET

interface TopsService {

    @GET("/feed/v1/top/index")
    suspend fun getTopIndex(): Result<TopIndexResponse>
}
