/*
 * Runs as a WorkManager job that tells the server, through UploadRepositoryImpl, that the uploads
 * of one stream are done. doWork reads the stream id and tries to run in the foreground with the
 * notification from getForegroundInfo. It then calls notifyUploadCompletion. A missing id fails
 * the work, and any thrown exception asks for a retry.
 */
package com.evritro.app.feature_broadcast.utils.image_uploader

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.evritro.app.R
import com.evritro.app.feature_upload.data.UploadRepositoryImpl

import io.sentry.Sentry

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * CommitWorker tells the server that the uploads of a stream are complete.
 */
class CommitWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val uploadRepository: UploadRepositoryImpl by inject()

    override suspend fun doWork(): Result {
        Timber.d("REQUESTED UPLOAD COMMIT WORKER STARTED")

        // Without a stream id the job returns failure, which WorkManager does not retry.
        val streamId = inputData.getString("ARG_STREAM_ID") ?: return Result.failure()

        Timber.d("REQUESTED UPLOAD COMMIT WORKER PARAM OK")

        // If the foreground start is refused with IllegalStateException, it is only logged and the
        // commit still runs as ordinary background work.
        try {
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Timber.d("REQUESTED UPLOAD COMMIT FOREGROUND START EXCEPTION ${e.message}")
        }

        Timber.d("REQUESTED UPLOAD COMMIT FOREGROUND START CALLED")

        return try {
            // getOrThrow turns a failed Result into a thrown exception, so the catches below
            // choose retry.
            uploadRepository.notifyUploadCompletion(streamId).getOrThrow()
            Result.success()
        } catch (e: HttpException) {
            Sentry.captureMessage("UPLOAD COMMIT INFO HTTP EXCEPTION-> ${e.cause} ${e.message}")
            Result.retry()
        } catch (e: Exception) {
            Sentry.captureMessage("UPLOAD COMMIT INFO EXCEPTION -> ${e.cause} ${e.message}")
            Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val context = applicationContext // available via CoroutineWorker
        val builder = NotificationCompat.Builder(context, "stream_photo_notification_channel")
        builder.setSmallIcon(R.drawable.ic_evritro_logo)
        builder.setContentTitle("Uploading...")
        builder.setContentText("Uploading photo from stream")
        // No sound, played as a notification
        builder.setSound(null)
        val notification = builder.build()

        // The id is fixed, so every CommitWorker run uses one notification slot; 0 is the
        // foreground service type.
        return ForegroundInfo(1032, notification, 0)
    }
}
