package lifecycle

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem

/**
 * Keeps the photo download manager's receiver registered while an activity is started, and its list
 * of running downloads across the activity's recreation (under "DOWNLOAD_IN_PROGRESS_LIST"). mode
 * is the kind of callbacks among the app's (1 = photo downloads).
 */
class DownloadLifecycleCallbacks(
    private val manager: PhotoDownloadManager,
    val mode: Int,
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val saved = savedInstanceState?.getParcelableArrayList<DownloadItem>(DOWNLOAD_IN_PROGRESS_LIST)
        if (saved != null && manager.downloadsInProgress.value.isEmpty()) {
            manager.downloadsInProgress.value = saved.toList()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ > 0) return
        ContextCompat.registerReceiver(
            manager.application,
            manager.downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities > 0) return
        // A receiver that is not registered makes unregisterReceiver throw; that is ignored.
        try {
            manager.application.unregisterReceiver(manager.downloadReceiver)
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        outState.putParcelableArrayList(DOWNLOAD_IN_PROGRESS_LIST, ArrayList(manager.downloadsInProgress.value))
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val DOWNLOAD_IN_PROGRESS_LIST = "DOWNLOAD_IN_PROGRESS_LIST"
    }
}
