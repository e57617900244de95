/*
 * Shared setup for the broadcast tests, run on a JobTest. broadcastDevice sets up a back camera
 * and grants the camera and microphone permissions. dueStream fills the server's photo-money,
 * live-chat and broadcast maps under one new stream id. goLive walks the signed-in owner from the
 * home screen through the event details and the instructions sheet to the broadcast screen.
 * Between them the helpers give a test the stream to check on the server and the screen to drive.
 */
package com.evritro.app.feature_broadcast

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Range
import android.view.View
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_stream_events.presenter.dialog.PrivateStreamInstructionsBottomSheet
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import stubs.server.BroadcastRoutes
import stubs.server.LiveChatRoutes
import stubs.server.PhotoMoneyRoutes
import stubs.server.isoTime
import java.util.UUID

/** What a broadcast needs: a back camera, and the permissions granted. */
fun JobTest.broadcastDevice() {
    // Grants camera and microphone up front, so no permission request interrupts going live.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
    // An exposure compensation range of -12 to 12, whose low end the slider test expects on the
    // capture request.
    shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
    // Registered under the id "0" in Robolectric's camera manager shadow.
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
}

/** A stream event of [ownerId], scheduled for an hour and due: its start has passed. */
fun JobTest.dueStream(title: String, ownerId: String): PhotoMoneyRoutes.Stream {
    // Starts a minute in the past, so the stream is already due when the app checks it.
    val start = isoTime(System.currentTimeMillis() - 60_000)
    val stream = PhotoMoneyRoutes.Stream(UUID.randomUUID().toString(), title, startAt = start, ownerId = ownerId)
    // The owner is also listed among the stream's photographers.
    stream.photographers += ownerId
    server.photoMoney.streams[stream.id] = stream
    // The live entry starts as SCHEDULED; the broadcast tests expect RUNNING once streaming and
    // FINISHED after stopping.
    server.liveChat.live[stream.id] = LiveChatRoutes.Live(status = "SCHEDULED")
    server.broadcast.details[stream.id] = BroadcastRoutes.Details(duration = 60)
    return stream
}

/**
 * Goes live on [title], an event the signed-in user hosts, by taps: the home screen's third tab, the
 * event's row, the details' go-live button and the instructions sheet's; returns the broadcast screen.
 */
fun JobTest.goLive(activity: MainActivity, title: String): BroadcastFrag {
    // Both the main screen and its tab layout are awaited before a tab is selected.
    waitUntil { shown(activity) is MainFrag && activity.findViewById<View>(R.id.tab_layout) != null }
    activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
    waitUntil { findText(activity.window.decorView, title) != null }
    clickRow(findText(activity.window.decorView, title)!!)
    // A lambda, so the button is looked up again on each poll, since it may not exist yet.
    val action = { activity.findViewById<View>(R.id.m_stream_action) }
    // The button counts only once it is enabled and reads go live.
    waitUntil { action()?.isEnabled == true && findText(action(), activity.getString(R.string.go_live)) != null }
    action().performClick()
    val details = current(activity)
    // The sheet is a child of the details screen and is looked up afresh on each poll.
    val sheet = { details.childFragmentManager.fragments.filterIsInstance<PrivateStreamInstructionsBottomSheet>().singleOrNull() }
    waitUntil { sheet()?.dialog != null }
    // The sheet's own go-live button sits in its dialog window, not in the activity's window.
    findText(sheet()!!.requireDialog().window!!.decorView, activity.getString(R.string.go_live))!!.performClick()
    // Waits until the broadcast screen is current and its view exists.
    waitUntil { (current(activity) as? BroadcastFrag)?.view != null }
    return current(activity) as BroadcastFrag
}
