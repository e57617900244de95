package com.evritro.app.feature_broadcast.presenter.participants

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import live.hms.video.sdk.HMSSDK
import model.SpeakerRole
import org.junit.Assert.assertEquals
import org.junit.Test

class AudioStreamPeersJobsTest : JobTest() {

    @Test
    fun peersAreListedSearchedAndMovedBetweenListenerAndSpeaker() {
        server.addUser("olga@example.com", "password1", "Olga")
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // the broadcaster is in the stream's voice room, with two listeners
        val scope = CoroutineScope(Dispatchers.IO)
        koin<JoinAudioStreamUseCase>()("room-1").launchIn(scope)
        val sdk = koin<HMSSDK>()
        waitUntil { sdk.getLocalPeer() != null }
        val mia = sdk.addRemotePeer("Mia", "listener")
        sdk.addRemotePeer("Max", "listener")

        val host = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(R.id.audioStreamPeersFrag)
        idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<AudioStreamPeersFrag>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.nameText).text.toString() }
        waitUntil { names().containsAll(listOf("Mia", "Max")) }

        sheet.requireView().findViewById<EditText>(R.id.search_view).setText("mi")
        idle(1500)
        waitUntil { names() == listOf("Mia") }
        list.getChildAt(0).findViewById<android.view.View>(R.id.actionButtonIb).performClick()
        waitUntil { mia.hmsRole.name == "speaker" }
        // the row is bound again with the new role before its button is pressed again
        val adapter = list.adapter as AudioStreamPeersAdapter
        waitUntil { adapter.currentList.singleOrNull()?.role == SpeakerRole && !list.hasPendingAdapterUpdates() }
        list.getChildAt(0).findViewById<android.view.View>(R.id.actionButtonIb).performClick()
        waitUntil { mia.hmsRole.name == "listener" }
        scope.cancel()
    }
}
