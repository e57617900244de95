/*
 * State reducer that clears the loading flag and copies every other field of RemoteGalleryState
 * unchanged.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import app.photo.gallery.RemoteGalleryState

internal object RemoteGalleryViewModelRequestPhotos1 :
    Function1<RemoteGalleryState, RemoteGalleryState> {
    override fun invoke(state: RemoteGalleryState): RemoteGalleryState {
        return state.copy(loading = false)
    }
}
