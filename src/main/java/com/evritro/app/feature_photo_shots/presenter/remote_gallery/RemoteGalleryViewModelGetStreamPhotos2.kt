/*
 * Second mapping stage: takes pages already tagged by the first stage and the current download
 * list from folderPathFlow, and marks each photo IN_PROGRESS or tags it again from the local
 * index. It runs again each time either input emits.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.PagingData
import androidx.paging.map
import app.photo.gallery.PhotoShotsViewModelFactory
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelGetStreamPhotos2(
    private val viewModel: PhotoShotsViewModelFactory, private val folderId: String
) :
    suspend (PagingData<PhotoWithStatus>, List<DownloadItem>) -> PagingData<PhotoWithStatus> {
    override suspend fun invoke(
        photoPagingData: PagingData<PhotoWithStatus>, folderPhotos: List<DownloadItem>
    ): PagingData<PhotoWithStatus> {
        val setDownloadStatusPhotoStatus = RemoteGalleryViewModelSetDownloadInProgressPhotoStatus1(
            folderPhotos, viewModel, folderId
        )
        // PagingData.map is lazy, so the per-item check runs as pages are collected, not when this
        // call returns.
        return photoPagingData.map { setDownloadStatusPhotoStatus(it) }
    }
}
