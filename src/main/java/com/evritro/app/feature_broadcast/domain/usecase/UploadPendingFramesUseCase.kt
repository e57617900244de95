/*
 * Queues stored frames for upload through WorkManager as one chain per stream, where every frame's
 * upload request runs before a single commit request for that stream. A stream's frames are
 * deleted from the DAO only after its enqueue finishes; any exception is logged and reported, and
 * the loop moves on to the next stream.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import android.content.Context
import androidx.work.WorkManager
import upload.FrameDao
import com.evritro.app.feature_broadcast.utils.image_uploader.UploadWorkRequests
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UploadPendingFramesUseCase(
    private val context: Context,
    private val frameDao: FrameDao
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {

        val frames = frameDao.getAllFrames()

        // groupBy only yields non-empty lists, so beginWith never gets an empty list; when no
        // frames are stored, nothing is enqueued.
        val grouped = frames.groupBy { it.streamId }

        grouped.forEach { (streamId, streamFrames) ->
            try {
                val workManager = WorkManager.getInstance(context)

                val chain = workManager
                    .beginWith(streamFrames.map { UploadWorkRequests.buildUploadWorkRequest(it) })
                    .then(listOf(UploadWorkRequests.buildCommitWorkRequest(streamId)))

                // Frames are removed once the upload chain has been enqueued
                if (chain.enqueue().result.get() != null) frameDao.deleteByStreamId(streamId)

            } catch (e: Exception) {
                Timber.e(e)
                Sentry.captureMessage("ADD PHOTO TO UPLOAD WORKER QUEUE EXCEPTION -> ${e.cause} || ${e.message}")
            }
        }

    }
}
