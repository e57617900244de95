/*
 * Reports app launch and exit to the activity API, caching the server's ambassador flag in shared
 * preferences and returning its blocked-user flag.
 */
package com.evritro.app.feature_tracking.data.repo

import android.content.Context
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.common.utils.DeviceInfoProvider
import com.evritro.app.feature_tracking.data.model.LaunchAppResponseDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import network.ActivityApi

class ActivityTrackerImpl(
    private val context: Context,
    private val api: ActivityApi,
    private val sharedPrefs: SharedPreferenceManager,
) {
    suspend fun launchApp(): Result<Boolean?> {
        // Only the flow's first device-info emission is sent.
        val response: Result<LaunchAppResponseDto> = DeviceInfoProvider(context).getInfo()
            .map { deviceInfo -> api.launchApp(deviceInfo) }
            .first()
        // On failure nothing is stored; a null ambassador value is saved as false.
        return response.map { dto ->
            val isAmbassador = dto.isAmbassador
            sharedPrefs.setAmbassador(isAmbassador ?: false)
            dto.isUserBlockedInApp
        }
    }

    suspend fun exitApp() = api.exitApp()
}
