/*
 * Tracks photo downloads handed to the downloader and gives each photo a flow of its download
 * state. Enqueuing appends a DownloadItem with the returned queue id to a state flow, and the
 * removal callback given to the completion receiver drops it again by that id. resultFlow feeds
 * each new list into a per-photo collector that also receives the manager itself.
 */
package com.evritro.app.common.utils.download_manager

import android.app.Application
import android.net.Uri
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import downloader.PhotoDownloader
import kotlinx.coroutines.flow.MutableStateFlow
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import download.DownloadStateCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lifecycle.DownloadLifecycleCallbacks
import receiver.DownloadCompleteReceiver

class PhotoDownloadManager(
    val application: Application,
    private val photoDownloader: PhotoDownloader,
    val localIndex: LocalPhotosIndex,
) {

    /**
     * Always replaced with a new list rather than mutated, so every change reaches collectors of
     * the state flow.
     */
    private val _downloadItems = MutableStateFlow(listOf<DownloadItem>())

    /**
     * Gets the removal method below as its handler.
     */
    val downloadReceiver = DownloadCompleteReceiver(11, ::updateDownloadInProgressList, false)

    init {
        application.registerActivityLifecycleCallbacks(DownloadLifecycleCallbacks(this, 1))
    }

    fun enqueueDownload(streamId: String, photo: Photo) {
        val currentItems = _downloadItems.value

        val matchingDownloadInProgress =
            currentItems.firstOrNull {
                // A photo already in the list is not queued twice; the check compares stream and
                // photo ids, not the URL.
                it.photoFileMetadata == PhotoFileMetadata(streamId, photo.id)
            }

        if (matchingDownloadInProgress != null) {
            return
        }

        val currentItemIndex =
            currentItems.indexOfFirst { it.photoFileMetadata == PhotoFileMetadata(streamId, photo.id) }

        val originalPhotoUrl = Uri.parse(photo.originalPhotoUrl)
        if (currentItemIndex == -1) {
            // For stream "s1" and photo "p9" the file is named "EvriTroPhoto_s1_p9.jpg", the form
            // LocalPhotosIndex parses back into ids.
            val queueId = photoDownloader.enqueue(
                originalPhotoUrl.toString(),
                "${FILE_NAME_PREFIX}${streamId}_${photo.id}${FILE_EXTENSION}",
            )
            _downloadItems.value =
                currentItems.plus(
                    DownloadItem(
                        downloadId = queueId,
                        photoFileMetadata = PhotoFileMetadata(streamId, photo.id),
                    )
                )
        }
    }

    /**
     * The uri is not used. An unknown id leaves an equal list, and because a state flow skips
     * values equal to its current one, collectors then see no new emission.
     */
    private fun updateDownloadInProgressList(downloadId: Long, uri: Uri?) {
        val updatedItems = _downloadItems.value
            .toMutableList()
            .apply {
                // Only the first item with this queue id is removed
                val iterator = iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().downloadId == downloadId) {
                        iterator.remove()
                        break
                    }
                }
            }

        _downloadItems.value = updatedItems
    }

    /** The downloads still running; the activity callbacks save and restore it. */
    val downloadsInProgress: MutableStateFlow<List<DownloadItem>>
        get() = _downloadItems

    fun download(streamId: String, photo: Photo) = enqueueDownload(streamId, photo)

    /**
     * The download state of one photo, again on every change of the running downloads: in
     * progress while queued, else downloaded when forceDownload and the file is in the gallery,
     * else remote.
     */
    fun resultFlow(streamId: String, photoId: String, forceDownload: Boolean): Flow<DownloadStatus> = flow {
        // Collecting a state flow never completes on its own, so this flow runs until its
        // collector is cancelled.
        _downloadItems.collect(DownloadStateCollector(this, forceDownload, this@PhotoDownloadManager, streamId, photoId))
    }

    /**
     * These must stay equal to the prefix and suffix in LocalPhotosIndex, or saved photos will not
     * be found.
     */
    companion object {
        private const val FILE_NAME_PREFIX = "EvriTroPhoto_"
        private const val FILE_EXTENSION = ".jpg"
    }
}
