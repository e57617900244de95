/*
 * Sets the final status of each photo. A photo queued in the download list for this folder becomes
 * IN_PROGRESS; otherwise its status is computed again from the local index, so the first-stage tag
 * is always replaced.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import app.photo.gallery.PhotoShotsViewModelFactory
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelSetDownloadInProgressPhotoStatus1(
    private val folderPhotos: List<DownloadItem>,
    private val viewModel: PhotoShotsViewModelFactory,
    private val folderId: String
) : suspend (PhotoWithStatus) -> PhotoWithStatus {
    override suspend operator fun invoke(photoWithStatus: PhotoWithStatus): PhotoWithStatus {
        // Both the stream id and the photo id must match, so an item with the same photo id under
        // another folderId does not count.
        val any = folderPhotos.any {
            it.photoFileMetadata.streamId == folderId &&
                    it.photoFileMetadata.photoId == photoWithStatus.photo.id
        }
        if (any) {
            return photoWithStatus.withStatus(status = DownloadStatus.IN_PROGRESS)
        }
        // This lookup runs whether or not local streaming is enabled, so a photo can come out
        // DOWNLOADED here after the first stage tagged it REMOTE.
        val localFilesIndex = viewModel.localPhotosIndex
        val exists = localFilesIndex.photoExists(folderId, photoWithStatus.photo.id)
        val downloadStatus = if (exists)
            DownloadStatus.DOWNLOADED else DownloadStatus.REMOTE
        return photoWithStatus.withStatus(status = downloadStatus)
    }
}
