package com.evritro.app.feature_model_release.presenter.delegate

import android.net.Uri
import androidx.fragment.app.Fragment
import app.permissions.PermissionConsumer

/**
 * A screen that lets a model sign an event's release or download its PDF; the screens implement
 * it by delegation to ModelReleaseProviderDelegate.
 */
interface ModelReleaseProvider {

    fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    )

    fun openPdf(uri: Uri)

    fun showModelReleaseDialog(eventId: String)
}
