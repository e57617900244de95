package com.evritro.app.feature_model_release.presenter.document

import app.origin.FromArchive

class ModelReleaseDocumentSearchVmDownloadModelRelease1(
    private val viewModel: ModelReleaseDocumentSearchVm,
    private val documentId: String
) {
    operator fun invoke() {
        // Skips the request while a download is still running.
        if (viewModel.receiverRegistered) return
        // Set before the request starts. The download receiver clears it when a result arrives,
        // with or without a URI.
        viewModel.receiverRegistered = true
        viewModel.pdfUseCase(FromArchive(documentId))
    }
}
