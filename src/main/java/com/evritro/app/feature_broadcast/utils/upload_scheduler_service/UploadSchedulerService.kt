/*
 * Runs as a foreground service that keeps each added photo file for one minute, deletes it
 * afterwards, and stops itself once nothing is pending. onCreate starts collecting RequestedPhoto
 * socket events into a PhotoRequestCollector, which is handed this service. Each ACTION_ADD_PHOTO
 * intent stores a frame id with its file path and starts a one-minute timer. photoPaths is read
 * and written only under its own lock. Any frame id in skippedFrameIds keeps its file on disk.
 * Destroying the service runs the cleanup use case and cancels all pending timers.
 */
package com.evritro.app.feature_broadcast.utils.upload_scheduler_service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.SparseArray
import androidx.core.app.NotificationCompat
import com.evritro.app.R
import com.evritro.app.common.socket.data.SocketManagerImpl as SocketDataRepository
import com.evritro.app.feature_broadcast.data.repo.StreamShotTracker as StreamShotTrackerRepository
import com.evritro.app.feature_broadcast.domain.models.RequestedPhoto
import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent
import com.evritro.app.feature_broadcast.domain.usecase.CleanupUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import timber.log.Timber
import uploader.UploadImageUseCase
import java.io.File

class UploadSchedulerService : Service(), KoinComponent {

    private val socketDataRepository: SocketDataRepository by inject()
    private val trackingRepository: StreamShotTrackerRepository by inject()
    val uploader: Lazy<UploadImageUseCase> = inject()
    private val cleanupUseCase: CleanupUseCase by inject()
    /**
     * IO-dispatcher scope that holds the event collector and every deletion timer. Cancelling it
     * in onDestroy drops any timers still waiting, so their files are not deleted by this class.
     */
    private val uploadScope = CoroutineScope(Dispatchers.IO)

    internal val photoPaths = SparseArray<String?>()
    internal val skippedFrameIds = mutableSetOf<Int>()

    /**
     * Resolves injections from the globally started Koin instance and throws at once if Koin has
     * not been started.
     */
    override fun getKoin(): Koin =
        GlobalContext.getOrNull()
            ?: error("KoinApplication has not been started")

    fun createNotification(): Notification {
        val builder =
            NotificationCompat.Builder(this,
                "upload_scheduler_notification_channel"
            )
        builder.setSmallIcon(R.drawable.ic_stat_turned_in)
        builder.setContentTitle("Upload scheduler")
        builder.setContentText("Scheduling the upload of requested photos...")
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        uploadScope.launch {
            socketDataRepository.connectEvents.filterIsInstance<RequestedPhoto>().collect(PhotoRequestCollector(this@UploadSchedulerService))
        }

        // Uses the same notification id as onStartCommand, so repeated calls keep one foreground
        // notification.
        startForeground(R.id.upload_scheduler_notification,
            createNotification())
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Start uploading the photos")
        // Cleanup runs before the scope is cancelled, so it still happens when timers never fire.
        cleanupUseCase()
        uploadScope.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(R.id.upload_scheduler_notification,
            createNotification())
        Timber.d("onStartCommand action: ${intent?.action}")
        if (intent != null && intent.action == "ACTION_ADD_PHOTO") {
            // -1 marks a missing FRAME_ID extra. If the id or the path is missing, nothing is
            // stored, but a timer is still started.
            val id = intent.getIntExtra("FRAME_ID", -1)
            val path = intent.getStringExtra("ARG_FILE_PATH")
            if (id != -1 && path != null) {
                // A repeated id replaces the earlier path. Each timer only handles the path it was
                // scheduled for, so the newer file waits for its own minute.
                synchronized(photoPaths) {
                    photoPaths.append(id, path)
                }
            }
            // Delete the stored photo after a minute unless it was skipped, then stop once nothing is left
            uploadScope.launch {
                delay(60_000L)
                synchronized(photoPaths) {
                    val storedPath = photoPaths.get(id)
                    if (storedPath != null && storedPath == path && !skippedFrameIds.contains(id)) {
                        val deleted = File(storedPath).delete()
                        Timber.d("deleting photo: $id, deleting success: $deleted photos size before delete: ${photoPaths.size()} => path: $storedPath")
                    }
                    // The entry is removed even for skipped ids. A skipped file therefore stays on
                    // disk but no longer counts as pending. Example: frame 7 is added with a.jpg
                    // and then with b.jpg. The first timer finds b.jpg, so it neither deletes nor
                    // removes anything, and the second timer deletes b.jpg.
                    if (storedPath == path) photoPaths.remove(id)
                    if (photoPaths.size() == 0) {
                        Timber.d("Stopping service")
                        stopSelf()
                    }
                }
            }
        }
        // If the process is killed, the service is not restarted without a new intent, so stored
        // paths and pending timers are lost.
        return START_NOT_STICKY
    }

    /**
     * Sends the event with the photo's stream and frame ids to the tracking repository and
     * suspends until that call returns.
     */
    suspend fun sendTrackingEvent(photo: RequestedPhoto, event: StreamShotEvent) {
        trackingRepository.trackEvent(
            photo.streamId,
            photo.frameId,
            event,
        )
    }

    companion object {
        const val INITIAL_ID = 0
    }
}
