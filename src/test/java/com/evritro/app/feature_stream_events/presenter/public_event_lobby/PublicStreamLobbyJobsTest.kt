package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import com.evritro.app.feature_broadcast.broadcastDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PublicStreamLobbyJobsTest : JobTest() {

    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** The lobby's start opens the broadcast, as in BroadcastJobsTest: Mux and 100ms on the server, a back camera. */
    @Before
    fun pointMuxAndHmsAtTheServer() {
        broadcastDevice()
    }

    @Test
    fun lobbyPollsTheParticipantsAndEnablesStartOnceAllAccepted() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val (mia, _) = server.addUser("mia@example.com", "password1", "Mia")
        val (max, _) = server.addUser("max@example.com", "password1", "Max")
        val stream = server.photoMoney.addStream("Studio session", owner.id)
        stream.models += listOf(mia.id, max.id)
        server.broadcast.invites[stream.id to mia.id] = false
        server.broadcast.invites[stream.id to max.id] = false
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.action_public_create_event_to_event_lobby, bundleOf("eventId" to stream.id))
        val participants = { activity.findViewById<View>(R.id.participants_view) }
        waitUntil { participants()?.texts()?.containsAll(listOf("Mia", "Max")) == true }
        val start = { activity.findViewById<View>(R.id.content) }
        assertFalse(start().isEnabled)
        fun card(name: String): View = activity.findViewById<RecyclerView>(R.id.photos_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.footer_view).text == name }
        }

        // Mia accepts; the next poll (10 s) shows her accepted, start waits for Max
        server.broadcast.invites[stream.id to mia.id] = true
        idle(10_500)
        waitUntil { card("Mia").findViewById<View>(R.id.black_border).visibility == View.VISIBLE }
        assertFalse(start().isEnabled)

        // Max accepts; a pull to refresh (the listener the swipe calls) fetches before the next poll
        server.broadcast.invites[stream.id to max.id] = true
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil(3000) { start().isEnabled }

        // a participant opens the profile
        card("Mia").findViewById<View>(R.id.profile_photo_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        assertEquals(mia.id, inner(activity).currentBackStackEntry!!.arguments!!.getString("profileId"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.publicStreamLobbyFrag && start()?.isEnabled == true }

        // start, through the instructions sheet, to the broadcast
        start().performClick()
        idle()
        val lobby = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = lobby.childFragmentManager.findFragmentByTag(PublicStreamInstructionsBottomSheet::class.java.name)
        assertTrue(sheet is PublicStreamInstructionsBottomSheet)
        (sheet!!.requireView() as ViewGroup).getChildAt(1).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
        waitUntil(10_000) { server.liveChat.live[stream.id]?.status == "RUNNING" }
    }
}
