package network

import com.evritro.app.feature_tracking.data.model.LaunchAppResponseDto
import core.EmptyResponse
import retrofit2.http.Body
import retrofit2.http.POST
import ui.DeviceInfo

/**
 * The app's launch and exit, as the backend tracks them.
 */
interface ActivityApi {

    @POST("/device/v1/launch-app")
    suspend fun launchApp(@Body deviceInfo: DeviceInfo): Result<LaunchAppResponseDto>

    @POST("/device/v1/exit-app")
    suspend fun exitApp(): Result<EmptyResponse>
}
