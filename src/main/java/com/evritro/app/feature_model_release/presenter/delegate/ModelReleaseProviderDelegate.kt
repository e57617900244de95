/*
 * Connects a fragment to the model release flow: it opens a PDF in another app, shows the signing
 * bottom sheet and downloads the release document. initModelReleaseProvider must be called first.
 * Every other method reads the lateinit fields it sets and throws
 * UninitializedPropertyAccessException without them. Download progress and errors go through the
 * view model's state and events.
 */
package com.evritro.app.feature_model_release.presenter.delegate

import androidx.core.content.ContextCompat
import app.origin.ForEvent
import links.LinkOpener
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.fragment.app.Fragment
import app.permissions.PermissionConsumer
import com.evritro.app.common.presenter.delegates.runWithWriteStoragePermission
import com.evritro.app.feature_model_release.presenter.dialogs.SignModelReleaseBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import ads.AdsControlViewModel

class ModelReleaseProviderDelegate : ModelReleaseProvider {
    private lateinit var fragment: Fragment
    private lateinit var viewModel: ModelReleaseProviderViewModel
    private lateinit var adsControlViewModel: AdsControlViewModel

    override fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    ) {
        fragment = this
        this@ModelReleaseProviderDelegate.viewModel = viewModel
        // Koin resolves this from the host activity, so the ads flag is shared with other screens
        // of that activity.
        adsControlViewModel = getActivityViewModel<AdsControlViewModel>()
    }

    override fun openPdf(uri: Uri) {
        // Ads are turned off before another app takes over the screen.
        adsControlViewModel.adsEnabled.set(false)
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // This lets the viewer app read a content URI without holding its own storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        LinkOpener.openIntent(
            context, intent,
            "Select App to read PDF", "No application to open PDF"
        )
    }

    override fun showModelReleaseDialog(eventId: String) {
        // Tapping sign starts the signing coroutine, and tapping the link starts the document
        // download.
        with(SignModelReleaseBottomSheet(
            onSignClick = { viewModel.signModelRelease(eventId) },
            onLinkClick = { downloadModelReleaseDocument(eventId) }
        )) {
            show(fragment.childFragmentManager, SignModelReleaseBottomSheet::class.simpleName)
        }
    }

    private fun downloadModelReleaseDocument(eventId: String) {
        with(viewModel) {
            // If permission is granted, the download id is saved with isLoading true so the
            // completion reducer can match it. A denial is reported as ModelReleaseError.
            fragment.runWithWriteStoragePermission(
                onGranted = {
                    // Listen for the download to finish before it is started
                    ContextCompat.registerReceiver(
                        application, downloadReceiver,
                        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
                    )
                    val downloadId = pdfDownloader.enqueue(ForEvent(eventId))
                    setState(ModelReleaseState(isLoading = true, downloadId = downloadId))
                },
                onDenied = {
                    sendEvent(ModelReleaseError(Exception("permission not granted")))
                }
            )
        }
    }

}
