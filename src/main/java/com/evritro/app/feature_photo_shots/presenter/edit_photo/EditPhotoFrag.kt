/*
 * Shows a photo in a crop view where the user can rotate it and pick one of four aspect ratios,
 * then crops it, saves it to the cache and opens the publish screen. Ratio taps go to the view
 * model, and the new state comes back through onStateChanged, which sets the crop frame, the
 * download icons and the progress bar. When the photo session has an id, its download status is
 * requested once the view exists. Image loading and saving run on IO, then switch to Main before
 * touching views or navigating.
 */
package com.evritro.app.feature_photo_shots.presenter.edit_photo

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.MainGraphDirections
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.presenter.delegates.runWithReadStoragePermission
import com.evritro.app.common.utils.extensions.launch
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.loadImage
import com.evritro.app.common.utils.saveImageToCache
import com.evritro.app.databinding.FragEditPhotoBinding
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import app.photo.edit.EditPhotoFragArgs
import app.photo.edit.ToPublishPhotoFragArgs
import app.photo.edit.EditPhotoState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import app.permissions.PermissionGranted
import ads.AdsControlViewModel

class EditPhotoFrag : StateEventFragment<EditPhotoState, Nothing, EditPhotoViewModel>(R.layout.frag_edit_photo), PermissionConsumer by PermissionConsumerDelegate() {

    private val navArgs by navArgs<EditPhotoFragArgs>()

    private val binding by viewBinding(FragEditPhotoBinding::bind)

    private val permissionViewModel by activityViewModel<AdsControlViewModel>()

    override val viewModel by viewModel<EditPhotoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up in onCreate so the consumer is ready before the permission requests in
        // onViewCreated and downloadPhoto.
        initPermissionConsumer(permissionViewModel, false)
    }

    /**
     * With Nothing as the event type no event value can exist, so this body is never reached.
     */
    override fun onEvent(event: Nothing) = Unit

    override fun onStateChanged(state: EditPhotoState) {
        with(binding) {
            // Each of the three views matches one status: REMOTE, DOWNLOADED or IN_PROGRESS. Any
            // other status matches none of them.
            downloadIv.setVisibleIf(state.photoFileStatus == DownloadStatus.REMOTE, hide = false)
            downloadCompleteIv.setVisibleIf(state.photoFileStatus == DownloadStatus.DOWNLOADED, hide = false)

            progressBar.setVisibleIf(state.photoFileStatus == DownloadStatus.IN_PROGRESS, hide = false)

            // The crop frame follows the state's ratio, so a ratio tap only reaches the crop view
            // after the view model publishes new state.
            cropImageView.setAspectRatio(state.photoAspectRatio.width, state.photoAspectRatio.height)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnCancelDownload.setOnClickListener { findNavController().popBackStack() }
            // The REMOTE icon starts a download at once. The DOWNLOADED icon asks for confirmation
            // first.
            downloadIv.setOnClickListener { handleRedownloadChoice(true) }
            downloadCompleteIv.setOnClickListener { handleRedownloadChoice(false) }

            headerItem.titleTv.text = getString(R.string.edit_photo_next)
            headerItem.root.setOnClickListener { gerResultImageAndNavigate() }

            // Rotation happens only inside the crop view, in 90 degree steps, and is not kept in
            // the view model's state.
            ivCropRotateLeft.setOnClickListener { cropImageView.rotateImage(-90) }
            ivCropRotateRight.setOnClickListener { cropImageView.rotateImage(90) }

            // The bold tab is set right away here, while the crop frame changes later when the new
            // state arrives.
            btnCropRatio1x1.setOnClickListener {
                viewModel.setPhotoAspectRatio(PostPhotoAspectRatio.RATIO_1_1)
                btnCropRatio1x1.highlightSelectedTab()
            }
            btnCropRatio4x5.setOnClickListener {
                viewModel.setPhotoAspectRatio(PostPhotoAspectRatio.RATIO_4_5)
                btnCropRatio4x5.highlightSelectedTab()
            }
            btnCropRatio16x9.setOnClickListener {
                viewModel.setPhotoAspectRatio(PostPhotoAspectRatio.RATIO_16_9)
                btnCropRatio16x9.highlightSelectedTab()
            }
            btnCropRatio9x16.setOnClickListener {
                viewModel.setPhotoAspectRatio(PostPhotoAspectRatio.RATIO_9_16)
                btnCropRatio9x16.highlightSelectedTab()
            }

            // Marks the tab matching the view model's ratio as selected before any tap. The view
            // model's ratio is not set here.
            when (viewModel.state.photoAspectRatio) {
                PostPhotoAspectRatio.RATIO_1_1 -> btnCropRatio1x1
                PostPhotoAspectRatio.RATIO_4_5 -> btnCropRatio4x5
                PostPhotoAspectRatio.RATIO_16_9 -> btnCropRatio16x9
                PostPhotoAspectRatio.RATIO_9_16 -> btnCropRatio9x16
                else -> null
            }?.highlightSelectedTab()
        }

        // Without a session id the status is never requested, so the icons only show what the
        // first state gives.
        val streamId = navArgs.photoSession?.id
        if (streamId != null) {
            val fileId = navArgs.photo.id

            // Both outcomes request the status. A denial only reports forceDownload =
            // false.
            runWithReadStoragePermission(
                    onGranted = { viewModel.requestPhotoDownloadStatus(streamId = streamId, photoId = fileId, forceDownload = true) },
                    onDenied = { viewModel.requestPhotoDownloadStatus(streamId = streamId, photoId = fileId, forceDownload = false) })
        }

        // Decoding happens off the main thread. The result is passed back on Main because it
        // touches the crop view.
        launch(Dispatchers.IO) {
            val photoUri = navArgs.photo.originalPhotoUrl.toUri()

            val result = loadImage(requireContext(), photoUri)

            withContext(Dispatchers.Main) {
                handleBitmapLoadResult(result)
            }
        }
    }

    private fun handleBitmapLoadResult(result: Result<Bitmap>) {
        // Only success is handled, so a failed load leaves the crop view without an image.
        result.onSuccess { bitmap ->
            binding.cropImageView.setImageBitmap(bitmap)
        }
    }

    private fun handleFileSavingResult(result: Result<File>) {
        result.onSuccess { file ->
            val absolutePath = file.absolutePath
            // The ratio is read from state at save time, so it matches the last tab the view model
            // accepted.
            findNavController().navigate(
                    ToPublishPhotoFragArgs(
                            path = absolutePath,
                            photoAspectRatio = viewModel.state.photoAspectRatio,
                            photoSession = navArgs.photoSession
                    )
            )
        }
    }

    private fun FragEditPhotoBinding.gerResultImageAndNavigate() {
        launch(Dispatchers.IO) {
            // If the crop view gives no bitmap, nothing is saved and the screen does not navigate.
            val bitmap = cropImageView.getCroppedImage() ?: return@launch
            val result = saveImageToCache(requireContext(), bitmap)

            withContext(Dispatchers.Main) {
                handleFileSavingResult(result)
            }
        }
    }

    /**
     * Does nothing when there is no session or the session has no id. On API 28 and below it asks
     * for both storage permissions and starts the download on each PermissionGranted the flow
     * emits. Newer versions start the download directly.
     */
    fun downloadPhoto() {
        val stream = navArgs.photoSession ?: return
        val streamId = stream.id ?: return
        // Storage permissions are only requested up to Android 9
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            launchImmediate {
                val permissions = listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
                runWithPermissions(permissions).collectLatest { result ->
                    if (result is PermissionGranted) {
                        viewModel.downloadManager.download(streamId, navArgs.photo)
                    }
                }
            }
        } else {
            viewModel.downloadManager.download(streamId, navArgs.photo)
        }
    }

    private fun handleRedownloadChoice(confirmed: Boolean) {
        if (confirmed) {
            downloadPhoto()
        } else {
            // Download again once the confirmation dialog reports a confirmation
            parentFragmentManager.setFragmentResultListener("RE_DOWNLOAD_CONFIRM_RESULT", this) { _, result ->
                if (result.getBoolean("RE_DOWNLOAD_CONFIRM_RESULT_KEY")) downloadPhoto()
            }

            // The listener is registered before navigating, so the dialog's result reaches this
            // fragment.
            findNavController().navigate(MainGraphDirections.toConfirmReDownloadPhotoFrag())
        }
    }

    /**
     * Gives all four tabs the receiver's typeface in normal style, then makes only the receiver
     * bold, so exactly one tab is bold afterwards.
     */
    private fun TextView.highlightSelectedTab() {
        val tabs = with(binding) {
            listOf(btnCropRatio1x1, btnCropRatio4x5, btnCropRatio16x9, btnCropRatio9x16)
        }

        tabs.forEach { it.setTypeface(typeface, Typeface.NORMAL) }

        setTypeface(typeface, Typeface.BOLD)
    }
}
