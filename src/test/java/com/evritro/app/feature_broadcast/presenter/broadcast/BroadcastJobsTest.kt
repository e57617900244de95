package com.evritro.app.feature_broadcast.presenter.broadcast

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import settings.SettingsProvider

class BroadcastJobsTest : JobTest() {

    @Before
    fun pointMuxAndHmsAtTheServer() {
        SettingsProvider(app).apply {
            setMuxUrl(server.baseUrl + "/")
            setHmsUrl(server.baseUrl + "/")
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    @Test
    fun broadcastStartsTheStreamAndTheVoiceRoomAndBackAsksToFinish() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = server.photoMoney.addStream("Live now", owner.id)
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.broadcastFrag, bundleOf("eventId" to stream.id))
        waitUntil(10_000) { server.liveChat.live[stream.id]?.status == "RUNNING" }
        assertTrue(server.broadcast.muxStreams.isNotEmpty())
        assertEquals(1, server.broadcast.rooms.size)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
    }

    @Test
    fun finishDialogContinueKeepsTheBroadcastAndStopEndsIt() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = server.photoMoney.addStream("Live now", owner.id)
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.broadcastFrag, bundleOf("eventId" to stream.id))
        waitUntil(10_000) { server.liveChat.live[stream.id]?.status == "RUNNING" }
        // The server starts the stream before the app hears of it: wait until the app streams too.
        val host = activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>()
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? BroadcastFrag)?.rtmpCamera1?.isStreaming == true }

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
        dialogButton(activity, R.id.cancel_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
        assertEquals("RUNNING", server.liveChat.live[stream.id]?.status)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.finishBroadcastDialogFrag }
        dialogButton(activity, R.id.confirm_button).performClick()
        waitUntil { inner(activity).currentDestination?.id !in setOf(R.id.broadcastFrag, R.id.finishBroadcastDialogFrag) }
        waitUntil { server.liveChat.live[stream.id]?.status == "FINISHED" }
    }

    private fun dialogButton(activity: MainActivity, id: Int): android.view.View =
        (activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.last { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment)
            .requireDialog().findViewById(id)
}
