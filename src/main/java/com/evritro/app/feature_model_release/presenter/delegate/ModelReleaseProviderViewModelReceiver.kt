/*
 * Turns a download-complete callback carrying an id and a URI into a state update on the bound
 * ModelReleaseProviderViewModel. Invoking it stops listening for downloads and then reduces the
 * state.
 */
package com.evritro.app.feature_model_release.presenter.delegate

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

class ModelReleaseProviderViewModelReceiver(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Long, Uri?) -> Unit {
    fun onDownloadComplete(p1: Long, p2: Uri?) {
        val viewModel = receiver as ModelReleaseProviderViewModel
        try {
            // Failures such as an already unregistered receiver are ignored, so the state update
            // below still runs.
            viewModel.application.unregisterReceiver(viewModel.downloadReceiver)
        } catch (_: Exception) {}
        viewModel.mutateState(ModelReleaseProviderViewModelOnPdfDownloadComplete(p1, p2, viewModel))
    }

    override fun invoke(p1: Long, p2: Uri?) {
        onDownloadComplete(p1, p2)
    }
}
