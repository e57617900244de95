package com.evritro.app.feature_profile.presenter.profile

import android.widget.TextView
import androidx.core.os.bundleOf
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileJobsTest : JobTest() {

    @Test
    fun anotherUsersProfileIsShownAndFollowedThenUnfollowed() {
        val (activity, me) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        val root = open(activity, R.id.profileDetailsFrag, bundleOf("profileId" to bob.id)).requireView()
        val name = root.findViewById<TextView>(R.id.name_tv)
        val follow = root.findViewById<TextView>(R.id.follow_tv)
        waitUntil { name.text.toString() == "Bob Stone" }
        assertEquals("@bob_stone", root.findViewById<TextView>(R.id.user_name_tv).text.toString())
        assertEquals(activity.getString(R.string.profile_follow), follow.text.toString())

        follow.performClick()
        waitUntil { follow.text.toString() == activity.getString(R.string.profile_unfollow) }
        assertTrue((me.id to bob.id) in server.follows)
        assertEquals("1", root.findViewById<TextView>(R.id.followers_tv).text.toString())

        follow.performClick()
        waitUntil { follow.text.toString() == activity.getString(R.string.profile_follow) }
        assertTrue(server.follows.isEmpty())
    }
}
