/*
 * Takes photo requests from a flow, picks the stored frame path whose numeric key is closest to
 * the requested id, and queues it for upload through the service's uploader DAO. The path map and
 * the skipped-id set are only touched while holding the path map's lock.
 */
package com.evritro.app.feature_broadcast.utils.upload_scheduler_service

import com.evritro.app.feature_broadcast.domain.models.RequestedPhoto
import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

import app.upload.FrameToUpload

class PhotoRequestCollector(
    val service: UploadSchedulerService
) : FlowCollector<RequestedPhoto> {

    override suspend fun emit(value: RequestedPhoto) {
        handleRequestedPhoto(value)
    }

    suspend fun handleRequestedPhoto(photo: RequestedPhoto) {
        service.sendTrackingEvent(photo, StreamShotEvent.FRAME_RECEIVED_ON_DEVICE)
        Timber.d("REQUESTED PHOTO $photo")

        // A non-integer frame id ends handling after only the received event.
        val frameIdInt = photo.frameId.toIntOrNull() ?: return

        // Pick the stored frame whose id is closest to the requested one.
        val importantPhotoPaths = service.photoPaths
        var nearest = frameIdInt
        var bestDiff = Int.MAX_VALUE
        val path = synchronized(importantPhotoPaths) {
            for (i in 0 until importantPhotoPaths.size()) {
                val key = importantPhotoPaths.keyAt(i)
                // Absolute distance: for stored keys 10 and 20 and request 14 the diffs are 4 and
                // 6, so 10 wins, and a tie keeps the earlier index because the test is strict.
                val diff = if (frameIdInt > key) frameIdInt - key else key - frameIdInt
                if (diff < bestDiff) {
                    bestDiff = diff
                    nearest = key
                }
            }

            // With an empty map, nearest stays the requested id, so that id is looked up directly.
            importantPhotoPaths[nearest]
        }
        Timber.d("REQUESTED PHOTO CANDIDATE $nearest, FRAME_ID $frameIdInt path: $path")

        if (path == null) {
            service.sendTrackingEvent(photo, StreamShotEvent.FRAME_NOT_FOUND_ON_DEVICE)
        } else {
            synchronized(importantPhotoPaths) { service.skippedFrameIds.add(nearest) }
            Timber.d("REQUESTED PHOTO EXISTS")

            // The upload row carries the requested id, while the nearest key is the one marked
            // skipped.
            val frame = FrameToUpload(
                databaseId = null, streamId = photo.streamId, userId = photo.userId,
                frameId = frameIdInt.toString(), filePath = path
            )
            val frameDao = service.uploader.value.dao
            frameDao.insert(frame)
        }
    }
}
