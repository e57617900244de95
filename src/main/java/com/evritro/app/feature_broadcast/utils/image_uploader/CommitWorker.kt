package com.evritro.app.feature_broadcast.utils.image_uploader

import E.y_2
import E.z_2

import Q0.e_2
import Q0.j_2
import Q0.k_2
import Q0.l_2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.evritro.app.R
import com.evritro.app.feature_upload.data.UploadRepositoryImpl

import io.sentry.u0_2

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

        // Without a stream id there is nothing to commit, so the work ends before any foreground
        // notification or server call.
        val streamId = inputData.getString("ARG_STREAM_ID") ?: return j_2()

        Timber.d("REQUESTED UPLOAD COMMIT WORKER PARAM OK")

        // setForeground can throw IllegalStateException when a foreground service may not start.
        // The commit then still runs, just without the notification.
        try {
            setForeground(getForegroundInfo())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Timber.d("REQUESTED UPLOAD COMMIT FOREGROUND START EXCEPTION ${e.message}")
        }

        Timber.d("REQUESTED UPLOAD COMMIT FOREGROUND START CALLED")

        return try {
            uploadRepository.notifyUploadCompletion(streamId).getOrThrow()
            l_2(e_2.c)
        } catch (e: HttpException) {
            u0_2.a("UPLOAD COMMIT INFO HTTP EXCEPTION-> ${e.cause} ${e.message}")
            k_2()
        } catch (e: Exception) {
            u0_2.a("UPLOAD COMMIT INFO EXCEPTION -> ${e.cause} ${e.message}")
            k_2()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val context = applicationContext // available via CoroutineWorker
        val builder = z_2(context, "stream_photo_notification_channel")
        builder.s.icon = R.drawable.ic_evritro_logo
        builder.e = z_2.b("Uploading...")
        builder.f = z_2.b("Uploading photo from stream")
        // No sound, played as a notification
        builder.s.sound = null
        builder.s.audioStreamType = AudioManager.STREAM_NOTIFICATION
        builder.s.audioAttributes = y_2.a(
            y_2.d(
                y_2.c(
                    y_2.b(),
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                ), AudioAttributes.USAGE_NOTIFICATION
            )
        )
        val notification = builder.a()

        // The fixed id 1032 means every commit worker reuses one notification slot, replacing it
        // rather than stacking.
        return ForegroundInfo(1032, notification, 0)
    }
}
