/*
 * Tests the path a camera frame takes from a live broadcast to the server. A delivered frame
 * starts UploadSchedulerService with its id and file path. A viewer's STREAM_SHOT socket event
 * then queues the nearest stored frame in Room through FrameDao under the requested id. Stopping
 * the service leaves UploadWorker and then CommitWorker enqueued, and the test runs them by
 * marking their constraints met. WorkManager is replaced before each test with a test instance on
 * a synchronous executor, so queued work runs inline.
 */
package com.evritro.app.feature_broadcast.utils

import android.content.Intent
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_broadcast.utils.image_uploader.CommitWorker
import com.evritro.app.feature_broadcast.utils.image_uploader.UploadWorker
import com.evritro.app.feature_broadcast.utils.upload_scheduler_service.UploadSchedulerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.evritro.app.feature_broadcast.broadcastDevice
import com.evritro.app.feature_broadcast.dueStream
import com.evritro.app.feature_broadcast.goLive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.server.PhotoMoneyRoutes
import stubs.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import upload.FrameDao
import app.upload.FrameToUpload
import java.io.File
import java.awt.image.BufferedImage
import java.io.OutputStream
import javax.imageio.ImageIO

/** The host's JPEG encoder for camera frames, which Robolectric lacks: the frame's luma as a grey JPEG. */
@Implements(YuvImage::class)
class ShadowJpegYuvImage {
    /**
     * Robolectric injects the YuvImage being shadowed, whose bytes the encoder reads.
     */
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val grey = BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_BYTE_GRAY)
        // Copies the first width × height bytes of the frame data, one byte per pixel, into the
        // grey raster.
        grey.raster.setDataElements(0, 0, rectangle.width(), rectangle.height(), image.yuvData)
        // Returns ImageIO's result, which is false when no writer for the format is found.
        return ImageIO.write(grey, "jpg", stream)
    }
}

/**
 * Registers the encoder shadow for every test in this class.
 */
@Config(shadows = [ShadowJpegYuvImage::class])
class FrameUploadJobsTest : JobTest() {

    /**
     * Both fields are set in deviceAndServices before each test.
     */
    private lateinit var viewer: StandInServer.User
    private lateinit var stream: PhotoMoneyRoutes.Stream

    /** The device: a back camera and granted permissions; WorkManager as the host starts it. A stream's owner and a viewer. */
    @Before
    fun deviceAndServices() {
        broadcastDevice()
        // This must run before app code asks for WorkManager, so the enqueued work lands in the
        // test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        viewer = server.addUser("vic@example.com", "password1", "Vic").first
        stream = dueStream("Live now", owner.id)
    }

    /**
     * Queried on the IO dispatcher, because Room normally refuses queries on the main thread.
     */
    private fun frames() = runBlocking(Dispatchers.IO) { koin<FrameDao>().getAllFrames() }

    /** Runs the queued work of [worker] once the host reports its constraint (a network, not roaming) met. */
    private fun runQueued(worker: Class<*>) {
        // WorkManager tags each request with its worker's class name, so the name selects that
        // worker's work.
        val infos = { WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get() }
        // Waits for enqueued work first, since marking constraints on work that does not exist yet
        // would do nothing.
        waitUntil { infos().any { it.state == WorkInfo.State.ENQUEUED } }
        // With the synchronous executor, each work item runs as soon as its constraints are marked
        // met.
        infos().forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
    }

    @Test
    fun aRequestedFrameIsArchivedQueuedAndUploadedAsTheStreamsShot() {
        signIn("olga@example.com", "password1")
        val camera = goLive(launch(), stream.title).rtmpCamera1
        // The camera needs a longer wait before its photo callback is attached.
        waitUntil(10_000) { camera.photoCallback != null }

        // A frame taken at 123.4567 s is saved under its code 234567 and handed to the scheduler.
        camera.deliverFrame(123_456_700_000_000L)
        var started: Intent? = null
        // Robolectric's nextStartedService removes the intent it returns, so the intent is
        // captured in the same step.
        waitUntil { shadowOf(app).nextStartedService?.also { started = it } != null }
        assertEquals(234567, started!!.getIntExtra("FRAME_ID", -1))
        // Robolectric does not run services that the app only starts, so the service is built and
        // given its first command here.
        val service = Robolectric.buildService(UploadSchedulerService::class.java, started).create().startCommand(0, 1)
        val socket = koin<SocketManagerImpl>()
        // Waits for an open socket and a subscriber to its connect events, so that the request
        // sent next is not lost.
        waitUntil { socket.socket?.isOpen == true && socket.connectEvents.subscriptionCount.value as Int > 0 }

        // A viewer asks for the frame shown at 234570: the nearest stored one is queued in Room under the asked id.
        server.socketHandlers.forEach { it(viewer.id, """{"eventType":"STREAM_SHOT","streamId":"${stream.id}","frameId":"234570"}""") }
        waitUntil { frames().isNotEmpty() }
        // The row carries the asked id 234570, not the stored 234567, and it keeps the file path
        // of the frame the service was started with.
        assertEquals(listOf(Triple("234570", viewer.id, started!!.getStringExtra("ARG_FILE_PATH"))), frames().map { Triple(it.frameId, it.userId, it.filePath) })

        // The scheduler stops: the queued frames are uploaded as the stream's shots, then committed.
        service.destroy()
        runQueued(UploadWorker::class.java)
        waitUntil { stream.shots.isNotEmpty() }
        assertEquals("234570", stream.shots.single().frameId)
        // An uploaded frame's row is removed from Room.
        assertTrue(frames().isEmpty())
        runQueued(CommitWorker::class.java)
        waitUntil { stream.id in server.broadcast.committed }
    }

    @Test
    fun aRequestedFrameThatIsNotStoredIsReportedNotFound() {
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // The scheduler runs (restarted by the host) with no frame stored.
        Robolectric.buildService(UploadSchedulerService::class.java, Intent(app, UploadSchedulerService::class.java)).create().startCommand(0, 1)
        val socket = koin<SocketManagerImpl>()
        waitUntil { socket.socket?.isOpen == true && socket.connectEvents.subscriptionCount.value as Int > 0 }

        server.socketHandlers.forEach { it(viewer.id, """{"eventType":"STREAM_SHOT","streamId":"${stream.id}","frameId":"234570"}""") }
        // With nothing stored, the device answers the request with FRAME_NOT_FOUND_ON_DEVICE for
        // the same id.
        waitUntil { server.liveChat.shotEvents.any { it.event == "FRAME_NOT_FOUND_ON_DEVICE" && it.frameId == "234570" } }
        assertTrue(frames().isEmpty())
    }

    @Test
    fun framesLeftFromAnInterruptedStreamAreUploadedAtStart() {
        // The file holds 32 arbitrary bytes, enough to be uploaded.
        val file = File(app.cacheDir, "frame.jpg").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        runBlocking(Dispatchers.IO) { koin<FrameDao>().insert(FrameToUpload(null, file.absolutePath, stream.id, viewer.id, "234570")) }
        signIn("olga@example.com", "password1")
        // Only launching the app, with no broadcast, is enough to queue the upload of the frames
        // left in Room.
        launch()
        runQueued(UploadWorker::class.java)
        waitUntil { stream.shots.isNotEmpty() }
        assertTrue(frames().isEmpty())
        runQueued(CommitWorker::class.java)
        waitUntil { stream.id in server.broadcast.committed }
    }
}
