package pdf

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.origin.ForEvent
import app.origin.FrameOrigin
import app.origin.FromArchive

/**
 * Downloads a model-release PDF through Android's DownloadManager into the public Downloads
 * folder: the release of an event, or an archived document. baseUrl is the "Api" backend's. The
 * returned id is the one the download-complete broadcast carries.
 */
class DownloadPdfUseCase(
    private val context: Context,
    private val baseUrl: String,
) {

    fun enqueue(origin: FrameOrigin): Long {
        val (path, fileName) = when (origin) {
            is ForEvent -> "/stream/v1/model-release/pdf/stream/${origin.eventId}" to "model_release_${origin.eventId}.pdf"
            is FromArchive -> "/stream/v1/model-release/pdf/document/${origin.documentId}" to "model_release_${origin.documentId}.pdf"
        }
        val request = DownloadManager.Request(Uri.parse(baseUrl.trimEnd('/') + path))
            .setTitle(fileName)
            .setMimeType("application/pdf")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    operator fun invoke(origin: FrameOrigin): Long = enqueue(origin)
}
