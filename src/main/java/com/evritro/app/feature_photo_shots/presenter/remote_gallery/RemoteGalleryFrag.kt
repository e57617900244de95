/*
 * Shows the photos of a remote photo session as a paged list with pull-to-refresh, and lets the
 * user download a photo or open it for editing. Each state from the view model updates the loading
 * views, ends any refresh and passes its paging data to the adapter. A pages-updated listener then
 * scrolls back to the top after a refresh. Download taps may first ask for confirmation and, up to
 * Android 9, for storage permissions.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import ads.AdsControlViewModel
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.setVisibleIf
import app.ui.binding.FragPhotoSessionBinding
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import app.permissions.PermissionGranted
import app.photo.gallery.DownloadCallback
import app.photo.gallery.PhotoAdapter as RemoteGalleryAdapter
import app.photo.gallery.RemoteGalleryFragArgs
import app.photo.gallery.RemoteGalleryState
import app.photo.gallery.ToEditPhotoFrag as ToEditPhotoArgs

class RemoteGalleryFrag :
	StateEventFragment<RemoteGalleryState, Nothing, RemoteGalleryViewModel>(R.layout.frag_photo_session),
	PermissionConsumer by PermissionConsumerDelegate() {

	private val binding by viewBinding(FragPhotoSessionBinding::bind)
	private val args by navArgs<RemoteGalleryFragArgs>()

	private val adsViewModel: AdsControlViewModel by activityViewModel()

	/**
	 * This is a fragment field, so the same adapter outlives view recreation; the first listener
	 * receives download taps and the second receives photo taps.
	 */
	private val adapter = RemoteGalleryAdapter(
		listener = ::handleDownloadCallback,
		secondaryListener = ::handleCallback,
	)

	override val viewModel: RemoteGalleryViewModel by viewModel()

	// Set when a pull-to-refresh ends, so the next page update still jumps back to the top.
	private var scrollToTopOnUpdate = false
	/**
	 * Kept so onDestroyView can detach the same lambda that was attached.
	 */
	private var pagesUpdatedListener: (() -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initPermissionConsumer(
			adsViewModel,
			false
		)
	}

	override fun onStateChanged(state: RemoteGalleryState) {
		with(binding) {
			loadingTv.setVisibleIf(state.loading, true)
			loadingIv.setVisibleIf(state.loading, true)
			if (!state.loading) {
				// The spinner is switched off here, before the adapter reports new pages, so this
				// flag is what lets the listener still scroll. For example, a refresh ends with a
				// loading-false state, which sets the flag; submitData then updates the pages, and
				// the listener scrolls to position 0 and clears the flag.
				if (swipeRefresh.isRefreshing) scrollToTopOnUpdate = true
				swipeRefresh.isRefreshing = false
			}
			launchImmediate {
				adapter.submitData(state.pagingData)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
			recyclerView.adapter = adapter
			swipeRefresh.setOnRefreshListener { loadPhotos(isRefresh = true) }
			val listener: () -> Unit = {
				if (swipeRefresh.isRefreshing || scrollToTopOnUpdate) recyclerView.scrollToPosition(0)
				scrollToTopOnUpdate = false
				swipeRefresh.isRefreshing = false
			}
			pagesUpdatedListener = listener
			adapter.addOnPagesUpdatedListener(listener)
		}
		loadPhotos(isRefresh = false)
	}

	override fun onDestroyView() {
		// The adapter outlives the view, so without this each new view would add another listener
		// while the old ones still reference the previous view's widgets.
		pagesUpdatedListener?.let { adapter.removeOnPagesUpdatedListener(it) }
		pagesUpdatedListener = null
		super.onDestroyView()
	}

	override fun onEvent(event: Nothing) = Unit

	private fun handleDownloadCallback(callback: DownloadCallback) {
		if (callback.firstTimeLoad) {
			download(callback.photoWithStatus)
		} else {
			// Ask before downloading the same photo again
			parentFragmentManager.setFragmentResultListener(
				"RE_DOWNLOAD_CONFIRM_RESULT",
				this
			) { _, result -> if (result.getBoolean("RE_DOWNLOAD_CONFIRM_RESULT_KEY")) download(callback.photoWithStatus) }
			findNavController().navigate(
				R.id.action_remoteGallery_to_reDownloadConfirmDialog,
				Bundle()
			)
		}
	}

	private fun handleCallback(status: PhotoWithStatus) {
		val photo = status.photo
		findNavController().navigate(
			ToEditPhotoArgs(
				photo = photo,
				photoSession = args.photoSession
			)
		)
	}

	private fun download(photo: PhotoWithStatus) = with(viewModel) {
		// True when READ_EXTERNAL_STORAGE was not held before this download, so a later grant also
		// reloads the list with the new permission.
		val hasPermission = !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
		// Up to Android 9 storage permissions have to be granted before saving
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
			launchImmediate {
				runWithPermissions(
					listOf(
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
					)
				).collectLatest {
					val isGranted = it is PermissionGranted
					if (isGranted) liveStreamUseCase.download(args.photoSession.streamId, photo.photo)
					if (isGranted && hasPermission) loadPhotos(isRefresh = true)
				}
			}
		} else {
			liveStreamUseCase.download(args.photoSession.streamId, photo.photo)
		}
	}

	private fun loadPhotos(isRefresh: Boolean) = with(viewModel) {
		// Above Android 9, reading is reported as permitted without any check.
		val hasPermission = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) else true
		this.requestPhotos(streamId = args.photoSession.streamId, isRefresh = isRefresh, hasPermission = hasPermission)
	}
}
