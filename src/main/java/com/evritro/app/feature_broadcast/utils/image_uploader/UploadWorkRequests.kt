/*
 * Builds the one-time WorkManager requests that run UploadWorker for a single frame and
 * CommitWorker for a stream. Each request carries its arguments as input Data under ARG_ keys,
 * which the workers have to read back under the same names. Both requests use the same policy:
 * expedited when quota allows, a non-roaming network, and exponential retry.
 */
package com.evritro.app.feature_broadcast.utils.image_uploader

import app.upload.FrameToUpload
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

object UploadWorkRequests {
    fun buildCommitWorkRequest(streamId: String?): OneTimeWorkRequest {
        val map = java.util.HashMap<String, Any?>()
        map.put("ARG_STREAM_ID", streamId)

        val data = Data.Builder().putAll(map).build()

        // The work waits until the device is on a network that is not roaming.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_ROAMING)
            .build()

        val commitWorkRequestBuilder = OneTimeWorkRequest.Builder(CommitWorker::class.java).apply {
            // When the expedited quota is used up, the request still runs, as ordinary work.
            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            setInputData(data)
            // A retried attempt first waits 30 seconds, and the wait doubles on each further
            // retry: 30, 60, 120 seconds.
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            setConstraints(constraints)
        }
        return commitWorkRequestBuilder.build()
    }

    fun buildUploadWorkRequest(data: FrameToUpload): OneTimeWorkRequest {
        val map = java.util.HashMap<String, Any?>()
        map.put("ARG_FILE_PATH", data.filePath)
        map.put("ARG_STREAM_ID", data.streamId)
        map.put("ARG_USER_ID", data.userId)
        map.put("ARG_FRAME_ID", data.frameId)
        // From here on, data is the built Data, which shadows the FrameToUpload parameter.
        val data = Data.Builder().putAll(map).build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_ROAMING)
            .build()

        val uploadWorkRequestBuilder = OneTimeWorkRequest.Builder(UploadWorker::class.java).apply {
            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            setInputData(data)
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            setConstraints(constraints)
        }
        return uploadWorkRequestBuilder.build()
    }
}
