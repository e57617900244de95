/*
 * Checks the unread-message dot on the More tab. The helper seeds a chat message from one server
 * user to another and signs the recipient in. It then opens the More tab and reads the
 * hasUnreadMessages flag of UnreadMessagesViewModel.
 */
package com.evritro.app.common.presenter.chat

import com.evritro.app.JobTest
import com.evritro.app.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UnreadJobsTest : JobTest() {

    private fun unreadShownOnTheMoreTab(seen: Boolean): Boolean {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val message = server.liveChat.post(server.liveChat.room(bob.id, ann.id), bob.id, "hi ann")
        // Adding the recipient to seenBy marks the message as read before sign-in.
        if (seen) message.seenBy += ann.id
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // Selecting the bottom item, then waiting for moreFrag below, makes sure the tab really
        // opened.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 4
        val host = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.moreFrag }
        val unread = activity.getViewModel<UnreadMessagesViewModel>()
        // For a seen message the flag may never turn on, so this wait passes at once. The extra
        // second afterwards gives a late true the time to appear.
        waitUntil { unread.uiState.value.hasUnreadMessages || seen }
        idle(1000)
        return unread.uiState.value.hasUnreadMessages
    }

    @Test
    fun seenMessagesLeaveTheDotOff() {
        assertFalse(unreadShownOnTheMoreTab(seen = true))
    }
}
