package com.evritro.app.feature_main

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Test

class MainJobsTest : JobTest() {

    private fun inner(activity: MainActivity) =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    @Test
    fun signedInStartShowsTheMainScreenAndItsTabsNavigate() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        assertEquals(R.id.homeFrag, inner(activity).currentDestination?.id)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = 1
        idle()
        assertEquals(R.id.chatsFrag, inner(activity).currentDestination?.id)
        tabs.selectedItemId = 3
        idle()
        assertEquals(R.id.homeFrag, inner(activity).currentDestination?.id)
    }

    @Test
    fun aProfileDeepLinkOpensThatProfileAfterTheStart() {
        val (other, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch("https://app.example/deeplink?profileId=${other.id}")
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        assertEquals(other.id, inner(activity).currentBackStackEntry?.arguments?.getString("profileId"))
    }

    @Test
    fun theLauncherStartsTheImmediateUpdateWhenOneIsAvailable() {
        AppUpdateManagerFactory.availability = UpdateAvailability.UPDATE_AVAILABLE
        AppUpdateManagerFactory.allowedTypes = setOf(AppUpdateType.IMMEDIATE)
        try {
            launch()
            assertEquals(1, AppUpdateManagerFactory.startedFlows)
        } finally {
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
        waitUntil { server.sockets.containsValue(user.id) && koin<SocketManagerImpl>().socket?.connection?.isOpen == true }
        controller!!.pause()
        waitUntil { !server.sockets.containsValue(user.id) }
    }
}
