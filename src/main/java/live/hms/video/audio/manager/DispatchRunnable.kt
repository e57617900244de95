/*
 * Runs one of several posted actions, chosen by the integer type given at construction, on the
 * target object passed alongside it. Types 0 to 6 count down a guard, flip a toggle, run a send
 * loop, save a queue or hand off to other classes' own task runners. Any other value ends a
 * message intent that timed out. The send loop keeps running on the calling thread until streaming
 * stops or the thread is interrupted.
 */
package live.hms.video.audio.manager

import android.content.SharedPreferences
import android.util.Log
import app.rtmp.callback.BitrateTracker
import app.rtmp.callback.RtmpEventListener
import com.google.android.material.carousel.CarouselLayoutManager
import com.evritro.app.feature_broadcast.utils.rtmp.flv.FlvType
import control.ToggleHandle
import io.sentry.android.core.s_2
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import live.hms.video.media.capturers.camera.CameraControl
import media.FlvFrame
import messaging.IntentTimeoutTask
import rtmp.BroadcastViewModel
import storage.PreferenceQueue
import sync.CountdownGuard

/**
 * The target must be an instance of the class that its type expects, since each branch casts it
 * unchecked and a mismatch throws ClassCastException when run.
 */
class DispatchRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> HMSAudioManagerApi31.runPostedTask(target as HMSAudioManagerApi31)
            1 -> CameraControl.runPostedTask(target as CameraControl)
            2 -> {
                val guard = target as CountdownGuard
                // Counts down one pending call: completes at zero, fails once it goes below zero.
                synchronized(guard.lock) {
                    // A closed guard is left alone, so calls arriving after it has completed or
                    // failed change nothing: with pending at 1, one call completes it, and a
                    // second call would fail it only if the guard were still open.
                    if (!guard.isClosed) {
                        guard.pending -= 1L
                        val remaining = guard.pending
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                guard.fail(IllegalStateException())
                            } else {
                                guard.complete()
                            }
                        }
                    }
                }
            }
            3 -> (target as ToggleHandle).update(false)
            4 -> (target as CarouselLayoutManager).h0()
            5 -> runSendLoop()
            6 -> saveQueue()
            else -> {
                val task = target as IntentTimeoutTask
                s_2.r("FirebaseMessaging", "Service took too long to process intent: " + task.intent.action + " finishing.")
                task.resultSource.finish(null)
            }
        }
    }

    private fun runSendLoop() {
        val sender: BroadcastViewModel =
            this.target as BroadcastViewModel
        // The one-second poll timeout makes the loop recheck the interrupt flag and isStreaming at
        // least once a second, even when no frames arrive.
        while (!Thread.interrupted() && sender.isStreaming) {
            try {
                val frame: FlvFrame? = sender.frameQueue.poll(1, TimeUnit.SECONDS)

                if (frame == null) {
                    Log.i("RtmpSender", "Skipping iteration, frame null")
                    continue
                }

                // With no connection the length is 0, so the frame is dropped while the bitrate
                // tracker still runs.
                val chunkLength: Int = if (frame.type == FlvType.VIDEO) {
                    sender.connection?.let { sender.packetWriter.writeVideo(frame, it) } ?: 0
                } else {
                    sender.connection?.let { sender.packetWriter.writeAudio(frame, it) } ?: 0
                }
                val tracker: BitrateTracker = sender.bitrateTracker
                val bits = chunkLength * 8L
                // Reports the measured bitrate roughly once per second.
                synchronized(tracker) {
                    tracker.bitCount += bits
                    val elapsed = System.currentTimeMillis() - tracker.lastReportTime
                    if (elapsed >= 1000L) {
                        (tracker.listener as RtmpEventListener).onNewBitrateRtmp((tracker.bitCount / (elapsed / 1000.0f)).toLong())
                        tracker.lastReportTime = System.currentTimeMillis()
                        tracker.bitCount = 0L
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the loop, but only errors raised while still streaming that
                // are not interrupts are reported as connection failures.
                if (e !is InterruptedException && sender.isStreaming) {
                    sender.listener.onConnectionFailedRtmp("Error send packet, " + e.message)
                    s_2.c("RtmpSender", "send error: ", e)
                }
                break
            }
        }
    }
    private fun saveQueue() {
        val queue: PreferenceQueue = this.target as PreferenceQueue
        // Holding the deque's monitor keeps any writer that locks the same deque from changing it
        // during iteration.
        synchronized(queue.items as ArrayDeque<*>) {
            val edit: SharedPreferences.Editor = (queue.preferences as SharedPreferences).edit()
            val key: String = queue.key as String
            val stringBuilder = StringBuilder()
            @Suppress("UNCHECKED_CAST")
            val it: Iterator<String> = (queue.items as ArrayDeque<String>).iterator()
            while (it.hasNext()) {
                stringBuilder.append(it.next())
                // A separator follows every item, the last included, so items a and b with
                // separator "," are stored as "a,b,".
                stringBuilder.append(queue.separator as String)
            }
            // commit writes synchronously and blocks this thread until the preferences are stored.
            edit.putString(key, stringBuilder.toString()).commit()
        }
    }


}
