/*
 * Holds a download-complete receiver whose callback unregisters it and passes the download id and
 * the file Uri on to a state mutation. The receiver is also unregistered when the view model is
 * cleared.
 */
package com.evritro.app.feature_model_release.presenter.delegate

import android.app.Application
import android.net.Uri
import app.profile.state.BaseViewModel
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_model_release.domain.SignModelReleaseByModel
import pdf.DownloadPdfUseCase
import receivers.CallbackReceiver

/**
 * Signs an event's model release for the current user, or downloads its PDF; the results go to
 * the host screen as ModelReleaseProviderEvents.
 */
class ModelReleaseProviderViewModel(
    val application: Application,
    val getEventUseCase: FindStreamByIdUseCase,
    val signModelReleaseUseCase: SignModelReleaseByModel,
    val pdfDownloader: DownloadPdfUseCase,
) : BaseViewModel<ModelReleaseState, ModelReleaseProviderEvent>(ModelReleaseState()) {

    val downloadReceiver = CallbackReceiver(11, ::onPdfDownloadComplete, false)

    private fun onPdfDownloadComplete(downloadId: Long, uri: Uri?) {
        try {
            // Unregistering here lets the receiver fire only once per registration. The exception
            // is ignored because Android throws when the receiver is not registered.
            application.unregisterReceiver(downloadReceiver)
        } catch (_: Exception) {}
        // The uri may be null, and it is passed on as is, along with this view model.
        mutateState(ModelReleaseProviderViewModelOnPdfDownloadComplete(downloadId, uri, this))
    }

    override fun onCleared() {
        try {
            // If the callback already unregistered the receiver, the call throws, and that is
            // ignored.
            application.unregisterReceiver(downloadReceiver)
        } catch (_: Exception) {
        }
    }
}
