/*
 * Gives the remote gallery view model a second name in this package.
 */
package app.photo.gallery

typealias PhotoShotsViewModelFactory = com.evritro.app.feature_photo_shots.presenter.remote_gallery.RemoteGalleryViewModel
