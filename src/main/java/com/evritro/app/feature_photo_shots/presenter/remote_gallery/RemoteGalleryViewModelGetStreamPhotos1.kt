/*
 * Turns a page stream of remote photos into photos tagged DOWNLOADED or REMOTE, using a set of
 * locally indexed files. It is the transform of the first combine in
 * RemoteGalleryViewModelRequestPhotos2, so it runs again whenever either the pages or that set
 * emits.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.PagingData
import androidx.paging.map
import app.photo.gallery.PhotoShotsViewModelFactory
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelGetStreamPhotos1(private val viewModel: PhotoShotsViewModelFactory) :
    suspend (PagingData<Photo>, Set<PhotoFileMetadata>) -> PagingData<PhotoWithStatus> {
    override suspend fun invoke(
        photoPagingData: PagingData<Photo>, downloadedFiles: Set<PhotoFileMetadata>
    ): PagingData<PhotoWithStatus> {
        val setDownloadCompletePhotoStatus =
            RemoteGalleryViewModelSetDownloadCompletePhotoStatus1(downloadedFiles)
        // The per-photo mapper is built once for each emission, so every item in these pages is
        // checked against the same snapshot of downloaded files.
        return photoPagingData.map { setDownloadCompletePhotoStatus(it) }
    }
}
