package com.evritro.app.feature_model_release.presenter.delegate

import android.net.Uri

/**
 * Reduces state on a finished download. Another download's id leaves the state and loading flag
 * unchanged; this one's ends the loading, and opens the PDF unless the URI is null.
 */
class ModelReleaseProviderViewModelOnPdfDownloadComplete(
    private val downloadId: Long,
    private val uri: Uri?,
    private val viewModel: ModelReleaseProviderViewModel
) : (ModelReleaseState) -> ModelReleaseState {
    override fun invoke(it: ModelReleaseState): ModelReleaseState {
        var state = it

        if (state.downloadId == downloadId) {
            uri?.let { pdfUri ->
                viewModel.sendEvent(ModelReleaseOpenPdfEvent(pdfUri))
            }
            // Clearing downloadId stops a repeat completion for the same id from opening the
            // PDF again.
            state = state.copy(isLoading = false, downloadId = null)
        }

        return state
    }

}
