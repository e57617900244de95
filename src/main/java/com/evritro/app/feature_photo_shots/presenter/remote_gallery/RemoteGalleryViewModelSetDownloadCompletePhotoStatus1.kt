/*
 * Tags one remote photo DOWNLOADED if any file in the snapshot has its id, and REMOTE otherwise;
 * RemoteGalleryViewModelGetStreamPhotos1 applies it to every page item.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

internal class RemoteGalleryViewModelSetDownloadCompletePhotoStatus1(
    private val files: Set<PhotoFileMetadata>
) : suspend (Photo) -> PhotoWithStatus {
    override suspend operator fun invoke(photo: Photo): PhotoWithStatus {
        // This is a linear scan for each photo. With photoIds {a, b}, photo b is DOWNLOADED and
        // photo c is REMOTE. An empty set, as when local streaming is off, makes every photo
        // REMOTE.
        val compact = files.any { it.photoId == photo.id }
        val downloadStatus =
            if (compact) DownloadStatus.DOWNLOADED else DownloadStatus.REMOTE
        return PhotoWithStatus(photo, downloadStatus)
    }
}
