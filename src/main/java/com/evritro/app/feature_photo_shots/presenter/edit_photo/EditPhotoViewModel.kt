package com.evritro.app.feature_photo_shots.presenter.edit_photo

import androidx.lifecycle.viewModelScope
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import app.profile.state.BaseViewModel
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import app.photo.edit.EditPhotoState
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditPhotoViewModel(
    val downloadManager: PhotoDownloadManager
) : BaseViewModel<EditPhotoState, Nothing>(EditPhotoState(false, DownloadStatus.UNKNOWN, PostPhotoAspectRatio.RATIO_4_5)) {

    private var downloadStatusJob: Job? = null

    fun requestPhotoDownloadStatus(streamId: String, photoId: String, forceDownload: Boolean) {
        downloadStatusJob?.cancel()
        downloadStatusJob = viewModelScope.launch {
            // Each status emitted is copied into state; collectLatest drops an unfinished update
            // when a newer status arrives, and collection lasts until a newer request replaces it
            // or viewModelScope is cleared.
            downloadManager.resultFlow(
                streamId = streamId,
                photoId = photoId,
                forceDownload = forceDownload
            ).collectLatest { downloadStatus ->
                mutateState { it.copy(photoFileStatus = downloadStatus) }
            }
        }
    }

    /**
     * copy keeps every other state field, so only the aspect ratio changes.
     */
    fun setPhotoAspectRatio(ratio: PostPhotoAspectRatio) =
        mutateState { it.copy(photoAspectRatio = ratio) }
}
