package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PublicStreamLobbyJobsTest : JobTest() {

    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun lobbyPollsTheParticipantsAndEnablesStartOnceAllAccepted() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val (model, _) = server.addUser("mia@example.com", "password1", "Mia")
        val stream = server.photoMoney.addStream("Studio session", owner.id)
        stream.models += model.id
        server.broadcast.invites[stream.id to model.id] = false
        signIn("olga@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.action_public_create_event_to_event_lobby, bundleOf("eventId" to stream.id))
        val participants = { activity.findViewById<View>(R.id.participants_view) }
        waitUntil { participants()?.texts()?.any { it.contains("Mia") } == true }
        val start = activity.findViewById<View>(R.id.content)
        assertFalse(start.isEnabled)

        // the model accepts; the next poll (10 s) enables start
        server.broadcast.invites[stream.id to model.id] = true
        idle(10_500)
        waitUntil { start.isEnabled }
        start.performClick()
        idle()
        val lobby = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        val sheet = lobby.childFragmentManager.findFragmentByTag(PublicStreamInstructionsBottomSheet::class.java.name)
        assertTrue(sheet is PublicStreamInstructionsBottomSheet)
    }
}
