package com.evritro.app.feature_live_streams.presenter.list

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.livestream.ui.LiveStreamViewHolder
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.error.HMSException
import navigation.ToLiveStreamsFrag
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import streamchat.StreamChatAdapter

class LiveStreamsJobsTest : JobTest() {

    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private fun page(activity: MainActivity): LiveStreamViewHolder? {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager) ?: return null
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) as? LiveStreamViewHolder
    }

    /** Ann watching Olga's running public stream; returns the stream's id. */
    private fun watch(audioRoom: String? = null): Pair<MainActivity, String> {
        server.addUser("ann@example.com", "password1", "Ann")
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = server.liveChat.addLiveStream("Sunset shoot", owner.id)
        server.liveChat.live[stream.id]!!.audioRoomCode = audioRoom
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(ToLiveStreamsFrag(streamId = null, userId = null))
        waitUntil(10000) { page(activity) != null }
        return activity to stream.id
    }

    private fun roleChange(answer: Int, until: String? = null): String {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (activity, _) = watch(audioRoom = "room-1")
        val sdk = koin<HMSSDK>()
        idle(1000)
        waitUntil { sdk.getLocalPeer() != null }
        // the host asks this viewer to speak
        sdk.changeRoleOfPeer(sdk.getLocalPeer()!!, sdk.getRoles().first { it.name == "speaker" }, false, object : HMSActionResultListener {
            override fun onSuccess() {}
            override fun onError(error: HMSException) {}
        })
        val frag = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        var dialog: RoleChangeConfirmationDialFrag? = null
        waitUntil { frag.childFragmentManager.fragments.filterIsInstance<RoleChangeConfirmationDialFrag>().firstOrNull()?.also { dialog = it } != null }
        (dialog!!.dialog as AlertDialog).getButton(answer).performClick()
        if (until != null) waitUntil { sdk.getLocalPeer()!!.hmsRole.name == until }
        idle(500)
        return sdk.getLocalPeer()!!.hmsRole.name
    }

    @Test
    fun roleChangeDeclinedKeepsListening() {
        assertEquals("listener", roleChange(DialogInterface.BUTTON_NEGATIVE))
    }

    @Test
    fun aBlankChatLineIsNotSent() {
        val (activity, _) = watch()
        page(activity)!!.stream.messageInput.setText("   ")
        page(activity)!!.stream.sendTV.performClick()
        idle(500)
        assertTrue(server.liveChat.streamMessages.isEmpty())
        assertEquals("   ", page(activity)!!.stream.messageInput.text.toString())
    }

    @Test
    fun publicStreamShowsJoinsAndItsChatGoesBothWays() {
        val (activity, streamId) = watch()
        val viewer = server.users.values.first { it.name == "Ann" }
        assertEquals("Sunset shoot", page(activity)!!.stream.title.text.toString())

        // staying on the stream joins it on the socket; the watcher count comes back
        idle(7000)
        waitUntil { viewer.id in server.liveChat.live[streamId]!!.watchers }
        waitUntil { page(activity)!!.stream.subtitleText.text.toString() == "1" }

        // chat shown, a line sent, cleared, and received back over the socket
        page(activity)!!.stream.chatIv.performClick()
        waitUntil { page(activity)!!.stream.chatLL.visibility == View.VISIBLE }
        page(activity)!!.stream.messageInput.setText("nice light")
        page(activity)!!.stream.sendTV.performClick()
        waitUntil { server.liveChat.streamMessages.any { it.third == "nice light" } }
        waitUntil { page(activity)!!.stream.messageInput.text.isEmpty() }
        waitUntil {
            (page(activity)!!.stream.roomList.adapter as StreamChatAdapter).currentList.any { it.message == "nice light" && it.name == "Ann" }
        }
    }

    @Test
    fun noRunningStreamsShowsTheEmptyState() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(ToLiveStreamsFrag(streamId = null, userId = null))
        waitUntil { activity.findViewById<View>(R.id.no_streams_info_group)?.visibility == View.VISIBLE }
        assertTrue(activity.findViewById<View>(R.id.view_pager).visibility != View.VISIBLE)
    }
}
