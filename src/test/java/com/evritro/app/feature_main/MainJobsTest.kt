/*
 * Checks the main screen's navigation and start-up behaviour. This covers the bottom tabs, the
 * bars hidden on notifications, tabs checked again by back navigation, deep links to a profile or
 * a stream, the toast for a finished stream, the immediate in-app update, and the socket
 * lifecycle. nav() gives the outer controller for top-level screens, while the private inner reads
 * the NavHostFragment in fragment_container, where tabs and deep links navigate. The update test
 * sets the static AppUpdateManagerFactory stub and resets it in finally.
 */
package com.evritro.app.feature_main

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_profile.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class MainJobsTest : JobTest() {

    /**
     * The controller is looked up on every call, so it reflects the current back stack.
     */
    private fun inner(activity: MainActivity) =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    @Test
    fun signedInStartShowsTheMainScreenAndItsTabsNavigate() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // Home is the inner start destination as soon as the main screen appears.
        assertEquals(R.id.homeFrag, inner(activity).currentDestination?.id)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Profile is tapped last, so the notifications screen is opened from it, and two backs
        // then go through Profile to More.
        mapOf("Chat" to R.id.chatsFrag, "Home" to R.id.homeFrag, "More" to R.id.moreFrag, "Profile" to R.id.providerProfileFrag).forEach { (tab, screen) ->
            tap(tabs, tab)
            assertEquals(screen, inner(activity).currentDestination?.id)
        }
        // The notifications screen is shown without the bars; back on the profile they show again
        val bar = activity.findViewById<View>(R.id.bottom_app_bar)
        val liveStreamsButton = activity.findViewById<View>(R.id.live_streams_button)
        waitUntil { activity.findViewById<View>(R.id.notifications_iv) != null }
        activity.findViewById<View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.notificationsFrag }
        // Both the bottom bar and the live streams button are gone on notifications.
        assertEquals(listOf(View.GONE, View.GONE), listOf(bar.visibility, liveStreamsButton.visibility))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(bar.visibility, liveStreamsButton.visibility))
        // Back to the more screen: the tab is checked by the destination, not by a tap
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.moreFrag }
        // Menu item 4 must be checked once More is on top again, without any tap on it.
        assertTrue(tabs.menu.getItem(4).isChecked)
        liveStreamsButton.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.liveStreamsFrag }
    }

    @Test
    fun aProfileDeepLinkOpensThatProfileAfterTheStart() {
        val (other, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        // The profileId in the link's query must reach the arguments of the profile destination.
        val activity = launch("https://app.example/deeplink?profileId=${other.id}")
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        assertEquals(other.id, inner(activity).currentBackStackEntry?.arguments?.getString("profileId"))
    }

    @Test
    fun aStreamDeepLinkOpensThatRunningStream() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = server.liveChat.addLiveStream("Sunset shoot", owner.id)
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch("https://app.example/deeplink?streamId=${stream.id}")
        waitUntil { inner(activity).currentDestination?.id == R.id.liveStreamsFrag }
        // The stream id from the link becomes the streamId argument of the streams screen.
        assertEquals(stream.id, inner(activity).currentBackStackEntry?.arguments?.getString("streamId"))
    }

    @Test
    fun aFinishedStreamsDeepLinkSaysTheStreamIsOver() {
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        val stream = server.liveChat.addLiveStream("Sunset shoot", owner.id)
        // The stream is finished before launch, so the link points at an ended stream.
        server.liveChat.finishStream(stream.id)
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch("https://app.example/deeplink?streamId=${stream.id}")
        waitUntil { ShadowToast.showedToast("This stream is over") }
        // Instead of opening the streams screen, the app stays on home after the toast.
        assertEquals(R.id.homeFrag, inner(activity).currentDestination?.id)
    }

    @Test
    fun theLauncherStartsTheImmediateUpdateWhenOneIsAvailable() {
        // The factory's static fields set what the stub manager reports for this test.
        AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_AVAILABLE
        AppUpdateManagerFactory.allowedTypes = setOf(AppUpdateType.IMMEDIATE)
        try {
            launch()
            // Exactly one flow is started, and it is checked right after launch without any wait.
            assertEquals(1, AppUpdateManagerFactory.startedFlows)
        } finally {
            // Shared static state is reset even when the assertion fails, so later tests see no
            // update.
            AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_NOT_AVAILABLE
            AppUpdateManagerFactory.allowedTypes = emptySet()
            AppUpdateManagerFactory.startedFlows = 0
        }
    }

    @Test
    fun theSocketConnectsWithTheSessionTokenOnResumeAndDisconnectsOnPause() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        launch()
        // Both sides are checked: the server maps a connection to this user, and the client's
        // socket reports open.
        waitUntil { server.sockets.containsValue(user.id) && koin<SocketManagerImpl>().socket?.connection?.isOpen == true }
        controller!!.pause()
        // After pause, the server no longer holds a socket for this user.
        waitUntil { !server.sockets.containsValue(user.id) }
    }
}
