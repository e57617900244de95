// Stand-in for Play Core's in-app update: answers "no update" unless a test sets availability.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(private val availability: Int, private val allowedTypes: Set<Int>) {
    fun updateAvailability(): Int = availability

    fun isUpdateTypeAllowed(options: AppUpdateOptions): Boolean = options.appUpdateType() in allowedTypes
}

class AppUpdateOptions private constructor(private val type: Int, val allowAssetPackDeletion: Boolean) {
    fun appUpdateType(): Int = type

    class Builder(private val type: Int) {
        private var allowAssetPackDeletion = false

        fun setAllowAssetPackDeletion(allow: Boolean) = apply { allowAssetPackDeletion = allow }

        fun build() = AppUpdateOptions(type, allowAssetPackDeletion)
    }

    companion object {
        @JvmStatic
        fun newBuilder(type: Int) = Builder(type)
    }
}

class AppUpdateManager internal constructor() {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(AppUpdateInfo(AppUpdateManagerFactory.availability, AppUpdateManagerFactory.allowedTypes))

    fun startUpdateFlowForResult(
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean {
        // Counts the call and never uses the launcher; the real manager starts Play's update
        // screen, returning false when the type is not allowed.
        AppUpdateManagerFactory.startedFlows++
        return info.isUpdateTypeAllowed(options)
    }
}

object AppUpdateManagerFactory {
    /** What the stand-in answers; tests may change it. */
    var availability: Int = UpdateAvailability.UPDATE_NOT_AVAILABLE
    var allowedTypes: Set<Int> = emptySet()

    /** How many update flows were started. */
    var startedFlows = 0

    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
