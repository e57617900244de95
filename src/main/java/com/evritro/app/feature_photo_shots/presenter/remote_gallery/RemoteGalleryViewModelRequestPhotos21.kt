/*
 * State reducer that sets the loading flag; RemoteGalleryViewModelRequestPhotos2 applies it before
 * building its flows, and all other fields are copied unchanged.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import app.photo.gallery.RemoteGalleryState

internal object RemoteGalleryViewModelRequestPhotos21 :
    Function1<RemoteGalleryState, RemoteGalleryState> {
    override fun invoke(state: RemoteGalleryState): RemoteGalleryState {
        return state.copy(loading = true)
    }
}
