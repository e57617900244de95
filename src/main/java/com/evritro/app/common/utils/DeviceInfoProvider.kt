/*
 * Builds a Flow that, each time it is collected, reads an identifier, the manufacturer, the device
 * name and the SDK level, then emits them as one DeviceInfo.
 */
package com.evritro.app.common.utils

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Build.DEVICE
import android.os.Build.MANUFACTURER
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.DeviceInfo

class DeviceInfoProvider(private val context: Context) {

    fun getInfo(): Flow<DeviceInfo> = flow {
        // Any exception from the lookups becomes a marker string, so the identifier step itself
        // does not fail the flow.
        val id = try {
            if (SDK_INT >= 31) {
                (context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).enrollmentSpecificId
            } else if (SDK_INT >= 26) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } else {
                "id unknown"
            }
        } catch (ex: Exception) {
            "id unknown (with exception)"
        }

        val manufacturer = MANUFACTURER
        val device = DEVICE

        val release = SDK_INT

        // id!! throws if the lookup returned null; this is outside the try, so the flow fails with
        // that exception.
        emit(DeviceInfo(manufacturer, device, id!!, release))
    }
}
