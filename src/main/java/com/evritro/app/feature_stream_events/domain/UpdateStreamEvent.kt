package com.evritro.app.feature_stream_events.domain

import android.content.Context
import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.extensions.copyUriToCacheFile
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Uses dispatcher as the Context for copying the cover into the cache, and dispatcher2 as the
 * coroutine context for the whole update.
 */
class UpdateStreamEvent(
    private val dispatcher: Context,
    private val dispatcher2: CoroutineDispatcher,
    private val broadcastRepository: BroadcastRepoImpl,
    private val uploadRepository: UploadRepositoryImpl,
) {
    /**
     * The result is whatever the chosen branch returns, and the wallpaper argument is read only on
     * the branch without a cover file.
     */
    suspend operator fun invoke(
        streamId: String,
        data: StreamEventData,
        wallpaper: String?
    ) = withContext(dispatcher2) {
        // A null data.image leaves this null, so the update skips the upload and goes straight to
        // the repository.
        val localCoverCopyFile = data.image?.let {
            copyUriToCacheFile(
                dispatcher, it
            )
        }
        // With a cover file, the update goes through the upload path. Otherwise the data is saved
        // directly with the wallpaper.
        if (localCoverCopyFile != null) {

            // On this path the wallpaper argument is dropped: the upload info's
            // keyPaths.previewUrl takes its place once the cover file has been uploaded to
            // info.presignedUrl. Any failure in the chain comes back as a failed Result.
            updateStreamEventCover(streamId, data, localCoverCopyFile)
        } else {
            broadcastRepository.updateStreamEvent(
                streamId, data, wallpaper
            )
        }

    }

    // Each step runs only if the previous one succeeded.
    private suspend fun updateStreamEventCover(
        streamId: String,
        data: StreamEventData,
        localCoverCopyFile: File
    ) = uploadRepository.getUploadInfoForFeed().fold(
        onSuccess = { info ->
            uploadRepository.uploadFile(
                info.presignedUrl,
                localCoverCopyFile
            ).map { info to it }
        },
        onFailure = { Result.failure(it) }
    ).fold(
        onSuccess = {
            broadcastRepository.updateStreamEvent(
                streamId, data, it.first.keyPaths.previewUrl
            )
        },
        onFailure = { Result.failure(it) }
    )
}
