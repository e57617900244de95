/*
 * Runs one public-event flow from the owner's side under Robolectric, driving the UI and editing
 * the `server` object's state. Each test first prepares the broadcast device and marks the active
 * network as having internet. The owner signs in, creates an event from the home tile with a
 * follower added, and signs the release to reach the lobby. The test then adds a model to the
 * created stream and flips the accept flags in `server.broadcast.invites`, checking that the
 * participants, their borders and the start button follow. It ends with a profile round trip, then
 * starts through the instructions sheet until the server reports the stream running.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import com.evritro.app.feature_broadcast.broadcastDevice
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.type
import com.google.android.material.tabs.TabLayout
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PublicStreamLobbyJobsTest : JobTest() {

    /**
     * Returns the NavController of the NavHostFragment in the shown fragment's fragment_container.
     * The followers search, form, lobby, profile and broadcast screens are destinations there,
     * while mainFrag is checked on `nav(activity)`.
     */
    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /**
     * Gathers the text of every TextView below this view, depth first in child order. EditTexts
     * count too, being TextViews, and any other leaf adds nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** The lobby's start opens the broadcast, as in BroadcastJobsTest: Mux and 100ms on the server, a back camera; the form creates an immediate event only online. */
    @Before
    fun pointMuxAndHmsAtTheServer() {
        broadcastDevice()
        // Robolectric shadows give the active network NET_CAPABILITY_INTERNET, so the app's
        // connectivity checks see the device as online.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** A tall screen, so that the form's participants grid, at its bottom, is laid out. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun lobbyPollsTheParticipantsAndEnablesStartOnceAllAccepted() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val (mia, _) = server.addUser("mia@example.com", "password1", "Mia")
        val (max, _) = server.addUser("max@example.com", "password1", "Max")
        server.follows.add(max.id to owner.id)
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // Olga, a model, creates a public event from its home tile with Max, a follower, as her lead photographer
        activity.findViewById<View>(R.id.first_image_view).performClick()
        waitUntil { findText(activity.window.decorView, "nature") != null }
        activity.findViewById<TabLayout>(R.id.role_type_tl).getTabAt(1)!!.select()
        val addTile = { activity.findViewById<View>(R.id.photos_recycler_view)?.findViewById<View>(R.id.profile_photo_iv) }
        // Waiting for a click listener, not just for the view, keeps the tap off a tile that is
        // not bound yet. `addTile` looks the view up anew on each call.
        waitUntil { addTile()?.hasOnClickListeners() == true }
        addTile()!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.followersSearchFrag && findText(activity.window.decorView, "Max") != null }
        clickRow(findText(activity.window.decorView, "Max")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.createPublicStreamFrag && activity.findViewById<View>(R.id.title_et) != null }
        type(activity.window.decorView, "Title", "Studio session")
        type(activity.window.decorView, "Location", "Rome")
        findText(activity.window.decorView, "nature")!!.performClick()
        activity.findViewById<View>(R.id.action_button).performClick()
        val form = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        val signing = { form.childFragmentManager.findFragmentByTag("SignModelReleaseBottomSheet") as? DialogFragment }
        // The release sheet lives in the form's child fragment manager, so `signing` looks it up
        // there by tag each time. A non-null dialog means it has been created.
        waitUntil { signing()?.dialog != null }
        // No tap adds a model on the form: Mia joins the new stream as a model on the server, her invite pending
        val stream = server.photoMoney.streams.values.single()
        stream.models += mia.id
        // Invites are keyed by the pair (stream id, user id), with the Boolean as the accepted
        // flag. False here is pending, and the lines below set it to true.
        server.broadcast.invites[stream.id to mia.id] = false
        // Olga signs her release and waits in the lobby
        signing()!!.requireDialog().findViewById<View>(R.id.positive_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.publicStreamLobbyFrag }
        val participants = { activity.findViewById<View>(R.id.participants_view) }
        waitUntil { participants()?.texts()?.containsAll(listOf("Mia", "Max")) == true }
        val start = { activity.findViewById<View>(R.id.content) }
        assertFalse(start().isEnabled)
        // Finds the laid-out card in photos_recycler_view whose footer_view reads the name.
        // `first()` throws if no such card is attached.
        fun card(name: String): View = activity.findViewById<RecyclerView>(R.id.photos_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.footer_view).text == name }
        }

        // Mia accepts; the next poll (10 s) shows her accepted, start waits for Max
        server.broadcast.invites[stream.id to mia.id] = true
        // 10_500 ms is 500 ms past the 10 s poll, so the poll has had its turn before the border
        // is checked.
        idle(10_500)
        waitUntil { card("Mia").findViewById<View>(R.id.black_border).visibility == View.VISIBLE }
        assertFalse(start().isEnabled)

        // Max accepts; a pull to refresh fetches before the next poll
        server.broadcast.invites[stream.id to max.id] = true
        pull(activity.findViewById(R.id.refresh_layout))
        // 3000 ms is well under the 10 s poll, so an enabled start here comes from the pull's
        // fetch, not from a poll.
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
        // The instructions sheet is looked up by its class-name tag in the lobby's child fragment
        // manager. Child 1 of its root view is the one tapped to go on to the broadcast.
        val sheet = lobby.childFragmentManager.findFragmentByTag(PublicStreamInstructionsBottomSheet::class.java.name)
        assertTrue(sheet is PublicStreamInstructionsBottomSheet)
        (sheet!!.requireView() as ViewGroup).getChildAt(1).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
        // Allows up to 10 s for the server's live entry for this stream to report RUNNING.
        waitUntil(10_000) { server.liveChat.live[stream.id]?.status == "RUNNING" }
    }
}
