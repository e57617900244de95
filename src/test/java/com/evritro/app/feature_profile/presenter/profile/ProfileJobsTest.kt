/*
 * Exercises another user's profile found through search, and a live user's profile card. The first
 * test follows and unfollows Bob while a gallery tab stays picked, blocks and unblocks him through
 * the profile menu, then sends a report. pickFromMenu opens the menu, taps a row by its word and
 * waits for the menu to close, so each call starts clean. The second test sets Olga live with a
 * stream and checks that her card opens it.
 */
package com.evritro.app.feature_profile.presenter.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openProfileOf
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.type
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileJobsTest : JobTest() {

    @Test
    fun anotherUsersProfileIsFollowedUnfollowedBlockedAndReported() {
        val (activity, me) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        val profile = openProfileOf(activity, "Bob Stone")
        val root = profile.requireView()
        val name = root.findViewById<TextView>(R.id.name_tv)
        val follow = root.findViewById<TextView>(R.id.follow_tv)
        waitUntil { name.text.toString() == "Bob Stone" }
        assertEquals("@bob_stone", root.findViewById<TextView>(R.id.user_name_tv).text.toString())
        assertEquals(activity.getString(R.string.profile_follow), follow.text.toString())
        // The gallery tab the user picked stays picked when following changes the profile
        val tabs = root.findViewById<TabLayout>(R.id.posts_category_tl)
        waitUntil { tabs.tabCount > 1 }
        // The second tab is picked so that the later follow can be checked not to move it. idle
        // lets the selection settle.
        tabs.getTabAt(1)!!.select()
        idle()

        follow.performClick()
        waitUntil { follow.text.toString() == activity.getString(R.string.profile_unfollow) }
        // Follows are stored as follower-to-followed pairs, so me to bob is the follow just made.
        assertTrue((me.id to bob.id) in server.follows)
        assertEquals("1", root.findViewById<TextView>(R.id.followers_tv).text.toString())
        assertEquals(1, tabs.selectedTabPosition)

        follow.performClick()
        waitUntil { follow.text.toString() == activity.getString(R.string.profile_follow) }
        // Unfollowing removes the only pair, which leaves the set empty.
        assertTrue(server.follows.isEmpty())

        // The profile menu blocks the user: the posts give way to the block notice
        pickFromMenu(profile, "Block")
        waitUntil { (me.id to bob.id) in server.blocks }
        waitUntil { findText(root, "You blocked this user") != null }
        // Once blocked, the menu's row reads "Unblock", and a tap unblocks
        pickFromMenu(profile, "Unblock")
        waitUntil { server.blocks.isEmpty() }
        // The block notice view is no longer shown once the unblock is applied.
        waitUntil { !root.findViewById<View>(R.id.block_tv).isShown }

        // Its report item opens the report screen about this user
        pickFromMenu(profile, activity.getString(R.string.report_type_user))
        waitUntil { inner(activity).currentDestination?.id == R.id.reportFrag }
        // The report screen receives the reported user's id as its userId argument.
        assertEquals(bob.id, inner(activity).currentBackStackEntry?.arguments?.getString("userId"))
        // Sending it closes the reported user's profile as well
        val report = current(activity).requireView()
        type(report, "Tell us what is wrong", "Spam")
        // The view with id content acts as the send control here.
        report.findViewById<View>(R.id.content).performClick()
        waitUntil { server.feed.reports.any { it.userId == bob.id } }
        // The destination must be neither the report screen nor the profile details screen.
        waitUntil { inner(activity).currentDestination?.id.let { it != R.id.reportFrag && it != R.id.profileDetailsFrag } }
    }

    @Test
    fun aLiveUsersProfileCardOpensTheirRunningStream() {
        val (activity, _) = startSignedIn()
        val (olga, _) = server.addUser("olga@example.com", "password1", "Olga Vance")
        val stream = server.liveChat.addLiveStream("Sunset shoot", olga.id)
        // Both a running stream and the live flag are set for her before the profile opens.
        server.users[olga.id]!!.isLive = true
        val root = openProfileOf(activity, "Olga Vance").requireView()
        waitUntil { root.findViewById<TextView>(R.id.name_tv).text.toString() == "Olga Vance" }
        root.findViewById<View>(R.id.profile_card).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.liveStreamsFrag }
        // The live-streams screen receives the id of the stream just added.
        assertEquals(stream.id, inner(activity).currentBackStackEntry?.arguments?.getString("streamId"))
    }

    private fun pickFromMenu(profile: Fragment, word: String) {
        profile.requireView().findViewById<View>(R.id.options_iv).performClick()
        waitUntil { profile.childFragmentManager.fragments.any { it is ProfileMenuFrag } }
        (profile.childFragmentManager.fragments.first { it is ProfileMenuFrag } as ProfileMenuFrag)
            .requireDialog().window!!.decorView.let { findText(it, word)!!.performClick() }
        // Waiting for the menu to leave the fragment list keeps the next pickFromMenu from finding
        // this one.
        waitUntil { profile.childFragmentManager.fragments.none { it is ProfileMenuFrag } }
    }
}
