package com.evritro.app.feature_model_release.presenter.document

import android.app.Application
import android.app.DownloadManager
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import app.events.ModelReleaseDownloaded
import app.media.util.EventChannel
import com.evritro.app.feature_model_release.domain.GetModelReleaseDocumentsUseCase
import pdf.DownloadPdfUseCase
import receivers.CallbackReceiver

/**
 * The documents of one event's model releases, and their PDFs: a downloaded PDF is handed to the
 * screen through pendingRequests.
 */
class ModelReleaseDocumentSearchVm(
    private val application: Application,
    val modelReleaseUseCase: GetModelReleaseDocumentsUseCase,
    val pdfUseCase: DownloadPdfUseCase,
) : AndroidViewModel(application) {

    /** True while a PDF download runs; another request waits until it ends. */
    var receiverRegistered = false

    val pendingRequests = EventChannel<ModelReleaseDownloaded>(12)

    // The callback is onPdfDownloadComplete, which takes the download id and the file's Uri.
    val receiver = CallbackReceiver(11, { id, uri -> ModelReleaseDocumentSearchVmReceiver1(this)(id, uri) }, false)

    init {
        // Listens for the system download-complete broadcast from construction on.
        ContextCompat.registerReceiver(
            application, receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED,
        )
    }

    fun downloadModelRelease(documentId: String) = ModelReleaseDocumentSearchVmDownloadModelRelease1(this, documentId)()

    override fun onCleared() {
        try {
            // Unregistering a receiver that is not registered throws, and swallowing that lets
            // clearing finish.
            application.unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }
}
