/*
 * Reducer that stores the latest tagged paging data and clears loading in a single copy, so the
 * list and the loading flag change together.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.PagingData
import app.photo.gallery.RemoteGalleryState
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelRequestPhotos221(
    private val photoPagingData: PagingData<PhotoWithStatus>
) : Function1<RemoteGalleryState, RemoteGalleryState> {
    override fun invoke(state: RemoteGalleryState): RemoteGalleryState {
        // Generics are erased, so this cast does no runtime check, and the items remain
        // PhotoWithStatus.
        @Suppress("UNCHECKED_CAST")
        return state.copy(pagingData = photoPagingData as PagingData<Any>, loading = false)
    }
}
