/*
 * Collector step for the final paging stream: each emitted PagingData is wrapped in a reducer and
 * passed to the view model's setState, and that reducer stores the data and clears loading.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.PagingData
import app.photo.gallery.PhotoShotsViewModelFactory
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelRequestPhotos22(
    private val viewModel: PhotoShotsViewModelFactory
) :
    suspend (PagingData<PhotoWithStatus>) -> Unit {
    override suspend fun invoke(photoPagingData: PagingData<PhotoWithStatus>) {
        val requestPhotos1 = RemoteGalleryViewModelRequestPhotos221(photoPagingData)
        viewModel.setState(requestPhotos1)
    }
}
