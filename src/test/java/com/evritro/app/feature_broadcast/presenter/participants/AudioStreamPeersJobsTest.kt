/*
 * Drives the live-audio peers sheet through the UI. The test joins the broadcaster's voice room,
 * adds two remote listeners through the SDK, and opens the sheet from the capture button. It then
 * filters the list by name and flips one peer's role twice through the row's button.
 */
package com.evritro.app.feature_broadcast.presenter.participants

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_broadcast.broadcastDevice
import com.evritro.app.feature_broadcast.dueStream
import com.evritro.app.feature_broadcast.goLive
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import live.hms.video.sdk.HMSSDK
import org.junit.Assert.assertEquals
import org.junit.Test

class AudioStreamPeersJobsTest : JobTest() {

    @Test
    fun peersAreListedSearchedAndMovedBetweenListenerAndSpeaker() {
        // Sets up the device before any user or stream exists, so the live screen can start its
        // capture.
        broadcastDevice()
        val (olga, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = dueStream("Live now", olga.id)
        signIn("olga@example.com", "password1")
        // the broadcaster is in the stream's voice room, with two listeners
        val broadcast = goLive(launch(), stream.title)
        val sdk = koin<HMSSDK>()
        // Remote peers are added only after the SDK reports a local peer, that is, once the room
        // has been joined.
        waitUntil { sdk.getLocalPeer() != null }
        val mia = sdk.addRemotePeer("Mia", "listener")
        sdk.addRemotePeer("Max", "listener")

        // The capture button opens the peers sheet as a child fragment of the broadcast screen.
        broadcast.requireView().findViewById<android.view.View>(R.id.capture_btn).performClick()
        // The sheet is looked up again on each call and is null until it is added, so the waits
        // poll it safely.
        val sheet = { broadcast.childFragmentManager.fragments.filterIsInstance<AudioStreamPeersFrag>().singleOrNull() }
        waitUntil { sheet()?.view != null }
        val list = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Reads only the rows that are attached, so the names are those of laid-out items.
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
        waitUntil { names().containsAll(listOf("Mia", "Max")) }

        // "mi" matches Mia but not Max, so a filtered list holds exactly one name.
        type(sheet()!!.requireView(), "Search", "mi")
        idle(1500)
        waitUntil { names() == listOf("Mia") }
        // Mia's row button reads "Listener" while she is a listener, and tapping it promotes her.
        tap(sheet()!!.requireView(), "Listener")
        waitUntil { mia.hmsRole.name == "speaker" }
        // the row is bound again with the new role: its button now reads its word
        tap(sheet()!!.requireView(), "Speaker")
        waitUntil { mia.hmsRole.name == "listener" }
    }
}
