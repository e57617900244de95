package com.evritro.app.feature_inapp_update.presenter

import android.content.Context
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.a0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.e_2
import com.google.android.play.core.appupdate.k_2
import e.b_2
import m4.j_2

/**
 * Lifecycle observer that checks for an app update on create and again on every resume. activity
 * must be assigned before onCreate runs.
 */
class InAppUpdateDelegate : DefaultLifecycleObserver {

    lateinit var activity: AppCompatActivity

    private lateinit var appUpdateManager: e_2

    private lateinit var activityResultLauncher: b_2<IntentSenderRequest>

    override fun onCreate(owner: LifecycleOwner) {
        val context: Context = activity

        // The shared update component is created once and reused
        val component: d_2 = synchronized(com.google.android.play.core.appupdate.b_2::class.java) {
            // The lock makes sure only one shared component is created, even if several callers
            // get here at the same time.
            if (com.google.android.play.core.appupdate.b_2.a == null) {
                com.google.android.play.core.appupdate.b_2.a =
                    d_2(L1.k_2(context.applicationContext ?: context, 2))
            }
            com.google.android.play.core.appupdate.b_2.a
        }
        appUpdateManager = component.C.zza() as e_2

        // Registration happens in onCreate because androidx requires launchers to be registered
        // before the activity is started. The flow's result is ignored.
        activityResultLauncher = activity.registerForActivityResult(a0_2(4)) { }

        appUpdateManager.a().e(j_2.a) { result ->
            if (result.a == 2) {
                // Update options: appUpdateType and allowAssetPackDeletion must both be set
                val setProperties = (0 or 1 or 2).toByte()
                if (setProperties.toInt() != 3) {
                    val missing = StringBuilder()
                    if ((setProperties.toInt() and 1) == 0) {
                        missing.append(" appUpdateType")
                    }
                    if ((setProperties.toInt() and 2) == 0) {
                        missing.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                // The flow starts only when the info gives a non-null result for these options.
                if (result.a(k_2(1, false)) != null) {
                    startUpdateFlow(result)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Status is fetched again on each resume, and the flow is restarted when the status is 3.
        appUpdateManager.a().e(j_2.a) {
            if (it.a == 3) startUpdateFlow(it)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: a_2?) {
        // The manager has to be initialized before a flow can start
        appUpdateManager
        val launcher = activityResultLauncher

        // Update options: appUpdateType and allowAssetPackDeletion must both be set
        val setProperties = (0 or 1 or 2).toByte()
        if (setProperties.toInt() != 3) {
            val missing = StringBuilder()
            if ((setProperties.toInt() and 1) == 0) {
                missing.append(" appUpdateType")
            }
            if ((setProperties.toInt() and 2) == 0) {
                missing.append(" allowAssetPackDeletion")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }
        val options = k_2(1, false)

        // Launches the flow only once per update info
        if (appUpdateInfo != null && appUpdateInfo.a(options) != null && !appUpdateInfo.h) {
            // The flag is set before launching, so a second call with the same info object does
            // not launch the flow twice.
            appUpdateInfo.h = true
            val intentSender = appUpdateInfo.a(options).intentSender
            launcher.a(
                IntentSenderRequest(
                    intentSender,
                    null,
                    0,
                    0
                )
            )
        }
    }
}
