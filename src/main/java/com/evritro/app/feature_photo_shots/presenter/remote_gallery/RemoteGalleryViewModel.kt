package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.PagingData
import app.photo.gallery.RemoteGalleryState
import app.profile.state.BaseViewModel
import com.evritro.app.common.utils.download_manager.LocalPhotosIndex
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotosPagesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * The photos of one stream's session, paged, each with its download state: downloaded (in the
 * local index), being downloaded (in the download manager's list) or only remote.
 */
class RemoteGalleryViewModel(
    val getStreamPhotosPagesUseCase: GetStreamPhotosPagesUseCase,
    val localPhotosIndex: LocalPhotosIndex,
    val liveStreamUseCase: PhotoDownloadManager,
) : BaseViewModel<RemoteGalleryState, Nothing>(RemoteGalleryState(loading = true, pagingData = PagingData.empty())) {

    /** The downloads still running, the same list the download manager keeps. */
    val folderPathFlow: Flow<List<DownloadItem>> get() = liveStreamUseCase.downloadsInProgress

    private var requestJob: Job? = null

    fun setState(mutator: (RemoteGalleryState) -> RemoteGalleryState) = mutateState { mutator(it) }

    /**
     * A refresh drops the running request and builds the pages anew; without hasPermission the
     * local index is not read, so every photo starts as remote.
     */
    fun requestPhotos(streamId: String, isRefresh: Boolean, hasPermission: Boolean) {
        if (requestJob?.isActive == true && !isRefresh) return
        requestJob?.cancel()
        requestJob = launch(RemoteGalleryViewModelRequestPhotos2(this, streamId, hasPermission))
    }
}
