/*
 * Loads the remote gallery for one folder. It marks the state as loading, joins the remote page
 * stream with the local download index and then with the live download list, and stores each
 * resulting page set in the state. invoke suspends in collectLatest until the flows end or
 * coroutineScope is cancelled.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import androidx.paging.cachedIn
import app.photo.gallery.PhotoShotsViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class RemoteGalleryViewModelRequestPhotos2(
    private val viewModel: PhotoShotsViewModelFactory,
    private val folderId: String,
    private val streamLocalFilesEnabled: Boolean
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val requestPhotos1 = RemoteGalleryViewModelRequestPhotos21
        // Loading is raised before any flow is built, and in this method it is cleared when the
        // first page set arrives through RemoteGalleryViewModelRequestPhotos22.
        viewModel.setState(requestPhotos1)

        // Photo files metadata from remote source
        val getStreamPhotosPagesUseCase = viewModel.getStreamPhotosPagesUseCase
        val streamPhotoPages =
            getStreamPhotosPagesUseCase.streamPhotosPages(folderId)

        // Photo files metadata from local source
        val localFilesIndexFlow = RemoteGalleryViewModelLocalFilesIndexFlow1(
            folderId, viewModel, streamLocalFilesEnabled
        )
        val localFilesIndexIOFlow = flow(localFilesIndexFlow)

        // Map local/remote photos metadata (downloaded, not_downloaded)
        val getStreamPhotos1 = RemoteGalleryViewModelGetStreamPhotos1(viewModel)
        val getStreamPhotos2 = RemoteGalleryViewModelGetStreamPhotos2(viewModel, folderId)

        val streamPhotoPagesFlow = combine(
            streamPhotoPages, localFilesIndexIOFlow, getStreamPhotos1
        )
        // cachedIn makes the tagged pages replayable in coroutineScope, so the next combine can
        // map the latest pages again when folderPathFlow emits, without fetching again from the
        // remote source.
        val cachedPhotoPagesFlow = streamPhotoPagesFlow.cachedIn(coroutineScope)
        val folderStatusPhotosFlow = combine(
            cachedPhotoPagesFlow, viewModel.folderPathFlow, getStreamPhotos2
        )
        // Cached in the request scope so collectors reuse the mapped pages rather than rerunning both
        // mapping stages.
        val cachedFolderStatusPhotos =
            folderStatusPhotosFlow.cachedIn(coroutineScope)

        val collectCachedPagingData =
            RemoteGalleryViewModelRequestPhotos22(viewModel)
        // When newer paging data arrives, collectLatest cancels any state update still running, so
        // the state keeps only the latest set.
        cachedFolderStatusPhotos.collectLatest { collectCachedPagingData(it) }
    }
}
