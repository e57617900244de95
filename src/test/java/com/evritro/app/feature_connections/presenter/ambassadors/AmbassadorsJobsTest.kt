/*
 * Tests the ambassador screens. One test opens the ambassadors list from the "more" tab, follows
 * and unfollows, opens a profile, and picks a user through search. The other test takes a new user
 * from login and e-mail confirmation to the ambassador picker, where the skip button becomes
 * enabled only after five follows. rowOf and followed find a user's row by its shown name and read
 * its follow state from the row's view.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import stubs.server.StandInServer
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmbassadorsJobsTest : JobTest() {

    private fun rowOf(root: View, name: String): View {
        // findText must find the name, or the `!!` throws.
        var row = findText(root, name)!!
        // Climbs the parents until the view whose parent is the list, that is, the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Whether the row's follow button stands as followed, as the code sets it. */
    private fun followed(root: View, name: String) = rowOf(root, name).findViewById<View>(R.id.follow_button).isSelected

    @Test
    fun ambassadorsListFollowsAndOpensTheProfile() {
        // The signed-in user is me, whose follows are checked on the server.
        val (activity, me) = startSignedIn()
        val (amy, _) = server.addUser("amy@example.com", "password1", "Amy Ray", ambassador = true)
        server.addUser("ben@example.com", "password1", "Ben Fox", ambassador = true)
        // Plain Joe is no ambassador, so the list must leave him out.
        server.addUser("plain@example.com", "password1", "Plain Joe")
        // The tops screen's ambassadors icon opens the list
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 4
        waitUntil { inner(activity).currentDestination?.id == R.id.moreFrag && current(activity).view != null }
        current(activity).requireView().findViewById<View>(R.id.ambassadors_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.ambassadorsListHolderFrag && current(activity).view != null }
        val root = current(activity).requireView()
        waitUntil { findText(root, "Amy Ray") != null && findText(root, "Ben Fox") != null }
        assertEquals(null, findText(root, "Plain Joe"))

        // The same Follow button toggles: the first tap follows and the second unfollows, and each
        // tap is checked on the server and then on the button.
        tap(rowOf(root, "Amy Ray"), "Follow")
        waitUntil { (me.id to amy.id) in server.follows }
        waitUntil { followed(root, "Amy Ray") }
        tap(rowOf(root, "Amy Ray"), "Follow")
        waitUntil { (me.id to amy.id) !in server.follows }
        waitUntil { !followed(root, "Amy Ray") }

        clickRow(findText(root, "Amy Ray")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        waitUntil { findText(current(activity).requireView(), "Amy Ray") != null }

        // The search button opens the search; the user picked there opens their profile
        inner(activity).popBackStack()
        waitUntil { inner(activity).currentDestination?.id == R.id.ambassadorsListHolderFrag && current(activity).view != null }
        current(activity).requireView().findViewById<View>(R.id.search_btn_ib).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.commonSearchContainerFrag }
        val search = current(activity).requireView()
        // The query is set straight on the search field's text.
        search.findViewById<android.widget.EditText>(R.id.search_view).setText("ben")
        waitUntil { findText(search, "Ben Fox") != null }
        clickRow(findText(search, "Ben Fox")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        waitUntil { findText(current(activity).requireView(), "Ben Fox") != null }
    }

    @Test
    fun aNewUserFollowsFiveAmbassadorsBeforeSkippingToTheMainScreen() {
        val names = listOf("Amy Ray", "Ben Fox", "Cid Moe", "Dee Lo", "Eve Ash")
        names.forEachIndexed { i, n -> server.addUser("a$i@example.com", "password1", n, ambassador = true) }
        // A signed-up user confirms the e-mail at the first login
        val me = StandInServer.User("u1", "me@example.com", "password1", "Me", "me")
        server.users[me.id] = me
        server.codes[me.email] = "123456"
        val activity = launch()
        // This view leads from the start screen to the login screen.
        activity.findViewById<View>(R.id.content_top_text_view).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.loginFrag }
        type(activity.window.decorView, "Enter your email", me.email)
        type(activity.window.decorView, "Enter your password", "password1")
        tap(activity.window.decorView, "Log in")
        waitUntil { nav(activity).currentDestination?.id == R.id.confirmMailFrag }
        type(activity.window.decorView, "Enter your verification code", "123456")
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.ambassadorsSelectorFrag && shown(activity).view != null }
        val root = shown(activity).requireView()
        // The picker's action_button is its skip button.
        val skip = (root.findViewById<ViewGroup>(R.id.action_button))
        waitUntil { names.all { findText(root, it) != null } }

        // Each follow is awaited on the server before the next: with i = 2 the count must reach 3.
        names.take(4).forEachIndexed { i, n ->
            tap(rowOf(root, n), "Follow")
            waitUntil { server.follows.count { it.first == me.id } == i + 1 }
            waitUntil { followed(root, n) }
        }
        // idle gives the screen time to react, so the check that skip is still disabled after four
        // follows is meaningful.
        idle(200)
        assertFalse(skip.isEnabled)
        // The fifth follow is what enables the skip button.
        tap(rowOf(root, names[4]), "Follow")
        waitUntil { skip.isEnabled }
        assertTrue(server.follows.count { it.first == me.id } == 5)

        // Skipping leads to the main screen.
        skip.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
    }
}
