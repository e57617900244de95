/*
 * Body of a flow that emits one snapshot of downloaded files for the folder, or an empty set when
 * local streaming is off. It feeds the first combine in RemoteGalleryViewModelRequestPhotos2 and
 * emits only once, so later index changes do not reach that combine.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import app.photo.gallery.PhotoShotsViewModelFactory
import com.evritro.app.common.utils.download_manager.LocalPhotosIndex
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteGalleryViewModelLocalFilesIndexFlow1(
    private val folderId: String, private val viewModel: PhotoShotsViewModelFactory,
    private val streamLocalFilesEnabled: Boolean
) : suspend (FlowCollector<Set<PhotoFileMetadata>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Set<PhotoFileMetadata>>) {
        // The empty emission is still needed because combine produces nothing until each source
        // has emitted at least once.
        if (!streamLocalFilesEnabled) {
            collector.emit(emptySet())
            return
        }
        val localFilesIndex: LocalPhotosIndex = viewModel.localPhotosIndex
        collector.emit(localFilesIndex.getDownloadedItemsIndex(folderId))
    }
}
