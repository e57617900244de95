/*
 * Checks the broadcast screen end to end. Going live starts the stream, the voice room and the
 * socket, and the screen's controls act on the chat, the camera request and the voice room. Before
 * each test a back camera is set up and the owner of a due stream signs in. Each test then
 * launches and goes live through broadcasting, which waits up to 10 seconds for the RTMP camera to
 * stream. The finish dialog opens on back or on the stop button. Finishing, whether by confirming
 * or through an RTMP failure, leaves the stream FINISHED on the server.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_broadcast.presenter.participants.AudioStreamPeersFrag
import com.google.android.material.slider.Slider
import live.hms.video.sdk.HMSSDK
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.evritro.app.feature_broadcast.broadcastDevice
import com.evritro.app.feature_broadcast.dueStream
import com.evritro.app.feature_broadcast.goLive
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.tap
import streamchat.StreamChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.server.PhotoMoneyRoutes

class BroadcastJobsTest : JobTest() {

    /**
     * Set in the setup and read by the tests for its id and title.
     */
    private lateinit var stream: PhotoMoneyRoutes.Stream

    /** The broadcasting device, signed in as the owner of a stream. */
    @Before
    fun ownerOfAStreamOnTheDevice() {
        // The camera must exist before the app starts, so it is set up ahead of launch in every
        // test.
        broadcastDevice()
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        stream = dueStream("Live now", owner.id)
        signIn("olga@example.com", "password1")
    }

    /**
     * The NavController of the host inside fragment_container, which holds the broadcast screen
     * and its finish dialog.
     */
    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    @Test
    fun broadcastStartsTheStreamAndTheVoiceRoomAndBackAsksToFinish() {
        val activity = launch()
        broadcasting(activity)
        // Going live sets RUNNING, creates mux streams and exactly one room, and publishes a video
        // url on the server.
        assertEquals("RUNNING", server.liveChat.live[stream.id]?.status)
        assertTrue(server.broadcast.muxStreams.isNotEmpty())
        assertEquals(1, server.broadcast.rooms.size)
        assertTrue(server.liveChat.live[stream.id]!!.videoStreamUrl!!.startsWith(server.baseUrl))

        activity.onBackPressedDispatcher.onBackPressed()
        // Back does not leave the screen; it opens the finish dialog.
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
    }

    @Test
    fun finishDialogContinueKeepsTheBroadcastAndStopEndsIt() {
        val activity = launch()
        broadcasting(activity)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
        // Cancel returns to the broadcast, with the stream still RUNNING.
        dialogButton(activity, R.id.cancel_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
        assertEquals("RUNNING", server.liveChat.live[stream.id]?.status)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
        dialogButton(activity, R.id.confirm_button).performClick()
        // Confirm leaves both the broadcast and the dialog, and the server's status then turns
        // FINISHED.
        waitUntil { inner(activity).currentDestination?.id !in setOf(R.id.broadcastFrag, R.id.finishBroadcastDialogFrag) }
        waitUntil { server.liveChat.live[stream.id]?.status == "FINISHED" }
    }

    /** Goes live on the stream by taps until the app streams; returns the screen. */
    private fun broadcasting(activity: MainActivity): BroadcastFrag =
        goLive(activity, stream.title).also { frag -> waitUntil(10_000) { frag.rtmpCamera1.isStreaming } }

    @Test
    fun broadcastControlsChatWatchersMicrophoneExposureAndPeers() {
        val (viewer, viewerToken) = server.addUser("vic@example.com", "password1", "Vic")
        val activity = launch()
        val frag = broadcasting(activity)
        assertTrue(frag.rtmpCamera1.onPreview)
        val socket = koin<SocketManagerImpl>()
        // The viewer's join arrives over this socket, so it must be open first.
        waitUntil { socket.socket?.isOpen == true }

        // A viewer joins and writes in the chat: the count and the line reach the broadcaster.
        server.socketHandlers.forEach { it(viewer.id, """{"eventType":"CONNECT_TO_STREAM","streamId":"${stream.id}"}""") }
        waitUntil { activity.findViewById<TextView>(R.id.watchers_count_text).text.toString() == "1" }
        // Posts a chat line as the user holding the token, over HTTP; the response is closed
        // unread.
        val say = { token: String, line: String ->
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/stream/v1/chat/message").header("Authorization", "Bearer $token")
                .post("""{"streamId":"${stream.id}","message":"$line"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        // One short line and one long enough to wrap over several rows.
        for (line in listOf("Hello", "A long line that runs across the screen and on to a second row and a third one as well")) say(viewerToken, line)
        val chat = activity.findViewById<RecyclerView>(R.id.chat_rv)
        waitUntil { chat.childCount == 2 }
        // Both lines lie whole on the screen, with no control over them and the dark, see-through
        // backdrop behind them; "Chat" by finger hides the list and its backdrop.
        val backdrop = activity.findViewById<View>(R.id.chat_background_view)
        // Window rectangles of every control that could cover the chat.
        val controls = listOf(R.id.watchers_count_text, R.id.close_btn, R.id.chat_toggle_iv, R.id.exposure_value_tv, R.id.slider,
            R.id.control_handles, R.id.stop_stream_btn, R.id.action_btn).map { rect(activity.findViewById(it)) }
        for (line in (0 until chat.childCount).map { rect(chat.getChildAt(it)) }) {
            // Each row must lie inside the list, the backdrop and the window, and overlap no
            // control.
            assertTrue("$line", rect(chat).contains(line) && rect(backdrop).contains(line) && rect(activity.window.decorView).contains(line))
            assertTrue("$line under $controls", controls.none { Rect.intersects(it, line) })
        }
        // Alpha between 1 and 254 means the backdrop is neither invisible nor opaque.
        assertTrue(backdrop.isShown && (backdrop.background as ColorDrawable).alpha in 1..254)
        // Two viewers send four lines back to back: every one shows, in the order sent, the newest in sight.
        val annToken = server.addUser("ann@example.com", "password1", "Ann").second
        val burst = listOf("One", "Two", "Three", "Four")
        // Even indexes come from one user and odd indexes from the viewer, so the lines arrive
        // interleaved from two senders.
        burst.forEachIndexed { i, line -> say(if (i % 2 == 0) annToken else viewerToken, line) }
        // Waits until the last line of the burst is bound in the list.
        waitUntil { (chat.adapter as StreamChatAdapter).currentList.size >= 3 && findText(chat, "Four") != null }
        // The adapter holds all six lines in the order sent, with none dropped.
        assertEquals(listOf("Hello", "A long line that runs across the screen and on to a second row and a third one as well") + burst,
            (chat.adapter as StreamChatAdapter).currentList.map { it.message })
        val slider = activity.findViewById<Slider>(R.id.slider)
        tap(activity.window.decorView, "Chat")
        assertEquals(listOf(false, false), listOf(chat.isShown, backdrop.isShown))
        // Hiding the chat leaves the slider at 0.
        assertEquals(0f, slider.value)

        // The microphone button mutes the voice room's track; a finger at the slider's low end shows
        // its exposure and sets it, within the camera's range, on the preview request, as the mono
        // button sets its effect.
        val localPeer = koin<HMSSDK>().getLocalPeer()!!
        tap(activity.window.decorView, "Microphone")
        // Muting is checked on both the SDK's audio track and the view model's flag.
        waitUntil { localPeer.audioTrack.isMute && frag.viewModel.isMuted.value }
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and then an up at the slider's left edge, halfway down its height, make a
            // finger tap at its low end.
            slider.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0].toFloat(), at[1] + slider.height / 2f, 0))
        // The low end shows -2.0 on screen.
        assertEquals("-2.0", activity.findViewById<TextView>(R.id.exposure_value_tv).text.toString())
        val request = frag.rtmpCamera1.b.k!!
        // The request gets -12, the lower bound of the range broadcastDevice set.
        assertEquals(-12, request[CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION])
        activity.findViewById<View>(R.id.effect_btn).performClick()
        // The mono button sets its effect on the same request.
        assertEquals(CameraMetadata.CONTROL_EFFECT_MODE_MONO, request[CaptureRequest.CONTROL_EFFECT_MODE])

        // The peers sheet.
        activity.findViewById<View>(R.id.capture_btn).performClick()
        // The capture button opens the peers sheet as a child of the broadcast screen.
        waitUntil { frag.childFragmentManager.fragments.any { it is AudioStreamPeersFrag } }
    }

    @Test
    fun theActionButtonCapturesAShotAndTheStopButtonAsksToFinish() {
        val activity = launch()
        val frag = broadcasting(activity)
        val action = activity.findViewById<View>(R.id.action_btn)
        // The click waits until the button has its listener.
        waitUntil { action.hasOnClickListeners() }
        // The shutter holds capture off (the button is disabled) and the next camera frame is the
        // shot: its frame code is read and the photo is requested for the stream.
        action.performClick()
        waitUntil { !frag.viewModel.isCapturing.value && !action.isEnabled }
        // One camera frame is delivered; it becomes the shot.
        frag.rtmpCamera1.deliverFrame(123_456_700_000_000L)
        waitUntil { server.liveChat.shotEvents.any { it.streamId == stream.id && it.event == "FRAME_REQUESTED_ON_DEVICE" } }
        // After the shot the photo callback is cleared, so the next frame is not taken as a shot.
        assertTrue(frag.binding.openGlView.takePhotoCallback == null)
        activity.findViewById<View>(R.id.stop_stream_btn).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
    }

    @Test
    fun anRtmpFailureStopsTheBroadcastAndGoesBack() {
        val activity = launch()
        val frag = broadcasting(activity)
        // The RTMP client reports the connection lost, as the network would make it.
        frag.rtmpCamera1.rtmpClient.connectChecker.onConnectionFailedRtmp("timeout")
        waitUntil { inner(activity).currentDestination?.id != R.id.broadcastFrag }
        // The failure stops streaming, and the server's stream ends FINISHED.
        assertTrue(!frag.rtmpCamera1.isStreaming)
        waitUntil { server.liveChat.live[stream.id]?.status == "FINISHED" }
    }

    private fun rect(view: View): Rect =
        IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * The last DialogFragment in the host is the finish dialog on top; its buttons sit in its
     * dialog window.
     */
    private fun dialogButton(activity: MainActivity, id: Int): android.view.View =
        (activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.last { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment)
            .requireDialog().findViewById(id)
}
