package receivers

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Listens for Android's DownloadManager finishing a download and hands its id and the Uri of the
 * downloaded file (null when the download failed) to callback. kind is the receiver's kind among
 * the app's receivers (11 = download complete); exported tells whether other apps may send to it.
 */
class CallbackReceiver(
    val kind: Int,
    private val callback: (Long, Uri?) -> Unit,
    val exported: Boolean,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (downloadId == -1L) return
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        callback(downloadId, manager.getUriForDownloadedFile(downloadId))
    }
}
