package com.evritro.app.feature_inapp_update.presenter

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Lifecycle observer that checks for an app update on create and again on every resume. activity
 * must be assigned before onCreate runs.
 */
class InAppUpdateDelegate : DefaultLifecycleObserver {

    lateinit var activity: AppCompatActivity

    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(owner: LifecycleOwner) {
        val context: Context = activity

        appUpdateManager = AppUpdateManagerFactory.create(context)

        // Registration happens in onCreate because androidx requires launchers to be registered
        // before the activity is started. The flow's result is ignored.
        activityResultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { result ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Update options: appUpdateType and allowAssetPackDeletion must both be set
                val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                    .setAllowAssetPackDeletion(false)
                    .build()
                // The flow starts only when the info allows an update with these options.
                if (result.isUpdateTypeAllowed(options)) {
                    startUpdateFlow(result)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Status is fetched again on each resume, and the flow is restarted when the status is 3.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) startUpdateFlow(it)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo?) {
        // The manager has to be initialized before a flow can start
        val manager = appUpdateManager
        val launcher = activityResultLauncher

        // Update options: appUpdateType and allowAssetPackDeletion must both be set
        val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
            .setAllowAssetPackDeletion(false)
            .build()

        // Launches the flow only once per update info: startUpdateFlowForResult marks the info as
        // used, so a second call with the same info object does not launch the flow twice.
        if (appUpdateInfo != null) {
            manager.startUpdateFlowForResult(appUpdateInfo, launcher, options)
        }
    }
}
