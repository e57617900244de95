/*
 * Exercises the connections screen through real navigation. Each test seeds users and follow pairs
 * on the test server, then reaches the screen from a profile's followers counter. One test checks
 * the tabbed list, searches and taps within the resumed page. The other scrolls the own followers
 * to fetch rows past the first batch. The navigation destination and the resumed
 * ConnectionsListFrag page are awaited before their views are touched, since neither exists right
 * after the click.
 */
package com.evritro.app.feature_connections.presenter.connections_list

import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.feature_profile.openProfileOf
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.type
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionsJobsTest : JobTest() {

    @Test
    fun followersOfAUserOpenOnTheirTabAndATapOpensTheProfile() {
        val (activity, _) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        val (cat, _) = server.addUser("cat@example.com", "password1", "Cat Wood")
        val (dan, _) = server.addUser("dan@example.com", "password1", "Dan Holt")
        // Each pair reads follower to followed, so Cat and Dan both follow Bob and should show
        // under his Followers tab.
        server.follows += cat.id to bob.id
        server.follows += dan.id to bob.id
        val bobsProfile = openProfileOf(activity, "Bob Stone")
        val profile = bobsProfile.requireView()
        waitUntil { findText(profile, "Bob Stone") != null }
        profile.findViewById<android.view.View>(R.id.followers_layout).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.connectionsFrag }

        val root = current(activity).requireView()
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Requests", "Followers", "Following"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Opening from the followers counter selects index 1, the middle of Requests, Followers
        // and Following.
        assertEquals(1, tabs.selectedTabPosition)
        waitUntil { findText(root, "Cat Wood") != null && findText(root, "Dan Holt") != null }

        // The tab's search keeps the followers whose name matches
        val page = current(activity).childFragmentManager.fragments.first { it is ConnectionsListFrag && it.isResumed }.requireView()
        type(page, "Search", "cat")
        waitUntil { findText(root, "Dan Holt") == null && findText(root, "Cat Wood") != null }

        clickRow(findText(root, "Cat Wood")!!)
        // Both the old and the new profile sit on profileDetailsFrag, so the second condition
        // tells Cat's profile apart from Bob's by fragment identity.
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag && current(activity) !== bobsProfile }
        waitUntil { findText(current(activity).requireView(), "Cat Wood") != null }
    }

    @Test
    fun myFollowersOpenFromMyProfileAndLoadPastTheFirstPageOnScroll() {
        val (activity, me) = startSignedIn(name = "Mia Lane")
        // Each of the 35 new users follows Mia; first picks the user out of the pair that addUser
        // returns.
        repeat(35) { server.follows += server.addUser("f$it@example.com", "password1", "Fan $it").first.id to me.id }
        val profile = openMyProfile(activity)
        waitUntil { profile.findViewById<TextView>(R.id.name_tv).text.toString() == "Mia Lane" }
        profile.findViewById<android.view.View>(R.id.followers_layout).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.connectionsFrag }

        val list = current(activity).childFragmentManager.fragments.first { it is ConnectionsListFrag && it.isResumed }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // At least 30 rows must be bound before scrolling, so that the scroll to the last loaded
        // row is what asks for more. Only after that can the count reach all 35.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 30 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { list.adapter?.itemCount == 35 }
    }
}
