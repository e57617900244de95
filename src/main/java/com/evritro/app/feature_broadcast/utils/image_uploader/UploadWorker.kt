/*
 * Runs as a WorkManager job that sends one stream photo to storage and then registers it with the
 * server. doWork needs the file path and the stream, user and frame ids from its input data. It
 * asks UploadRepositoryImpl for a presigned URL and uploads the file there. It then hands the
 * preview and original paths from that response to BroadcastPhotoUploader and records
 * FRAME_SENT_TO_SERVER with StreamShotTracker. Missing input returns failure, and any exception
 * returns retry, which repeats every step from the presign request.
 */
package com.evritro.app.feature_broadcast.utils.image_uploader

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.evritro.app.R
import com.evritro.app.feature_broadcast.data.repo.BroadcastPhotoUploader
import com.evritro.app.feature_broadcast.data.repo.StreamShotTracker
import com.evritro.app.feature_broadcast.domain.models.PhotoToUpload
import com.evritro.app.feature_broadcast.domain.models.RequestedPhoto
import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import com.evritro.app.feature_upload.domain.model.ImageUploadInfoResponse

import io.sentry.Sentry

import java.io.File

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * UploadWorker uploads a photo taken during a stream and reports it to the server.
 */
class UploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * All three are resolved lazily from Koin on first use.
     */
    private val photoRepository: BroadcastPhotoUploader by inject()
    private val uploadRepository: UploadRepositoryImpl by inject()
    private val streamShotRepository: StreamShotTracker by inject()

    override suspend fun doWork(): Result {
        Timber.d("REQUESTED PHOTO WORKER STARTED")

        // If any of the four keys is missing, the job fails at once, before any foreground start,
        // and is not retried.
        val filePath = inputData.getString("ARG_FILE_PATH") ?: return Result.failure()
        val streamId = inputData.getString("ARG_STREAM_ID") ?: return Result.failure()
        val userId = inputData.getString("ARG_USER_ID") ?: return Result.failure()
        val frameId = inputData.getString("ARG_FRAME_ID") ?: return Result.failure()

        Timber.d("REQUESTED PHOTO WORKER PARAMS OK")

        // A refused foreground start is only logged, and the upload goes on in the background.
        try {
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Timber.d("REQUESTED PHOTO FOREGROUND START EXCEPTION ${e.message}")
        }

        Timber.d("REQUESTED PHOTO FOREGROUND START CALLED")

        return try {
            // The inner try covers only the presign request and the file upload. Its catch returns
            // retry from doWork itself, so the outer catches see only failures from uploadPhoto
            // and trackEvent.
            val preSignedUrlResult: ImageUploadInfoResponse = try {
                val result =
                    uploadRepository.getPresignedUrlForStream(streamId, userId, frameId).getOrThrow()
                uploadRepository.uploadFile(result.presignedUrl, File(filePath)).getOrThrow()
                result
            } catch (e: Exception) {
                Timber.d("UPLOAD PHOTO EXCEPTION -> ${e.cause} || ${e.message}")
                Sentry.captureMessage("UPLOAD PHOTO EXCEPTION -> ${e.cause} || ${e.message}")
                return Result.retry()
            }
            // The model pairs the request ids with the preview and original paths from the presign
            // response, not with the presigned URL itself.
            val photoUrlModel = PhotoToUpload(
                RequestedPhoto(userId, streamId, frameId),
                preSignedUrlResult.keyPaths.previewUrl,
                preSignedUrlResult.keyPaths.originalUrl
            )
            photoRepository.uploadPhoto(photoUrlModel)

            // This runs only after uploadPhoto returns without throwing, so the event is recorded
            // only for a photo the server has been told about.
            streamShotRepository.trackEvent(streamId,frameId,StreamShotEvent.FRAME_SENT_TO_SERVER)

            Result.success()
        } catch (e: HttpException) {
            Timber.d("NOTIFY PHOTO URL EXCEPTION -> ${e.cause} || ${e.message}")
            Sentry.captureMessage("UPLOAD PHOTO INFO HTTP EXCEPTION-> ${e.cause} ${e.message}")
            Result.retry()
        } catch (e: Exception) {
            Timber.d("NOTIFY PHOTO URL EXCEPTION -> ${e.cause} || ${e.message}")
            Sentry.captureMessage("UPLOAD PHOTO INFO EXCEPTION -> ${e.cause} ${e.message}")
            Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // doWork reads ARG_FRAME_ID with getString; here an Int value, or the hash of a String
        // value, becomes the notification id. Any other type, or no value, gives -1.
        val rawId = inputData.keyValueMap["ARG_FRAME_ID"]

        // Example: frame id "7" is stored as a String, so the notification id is "7".hashCode() =
        // 55.
        val notificationId = when (rawId) {
            is Int -> rawId
            is String -> rawId.hashCode()
            else -> -1 // fallback
        }

        val context = applicationContext // available via CoroutineWorker
        val builder = NotificationCompat.Builder(context, "stream_photo_notification_channel")
        builder.setSmallIcon(R.drawable.ic_evritro_logo)
        builder.setContentTitle("Uploading...")
        builder.setContentText("Uploading photo from stream")
        // No sound, played as a notification
        builder.setSound(null)
        val notification = builder.build()

        return ForegroundInfo(notificationId, notification, 0)
    }
}
