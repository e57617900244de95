package com.evritro.app.feature_connections.presenter.connections_list

import androidx.core.os.bundleOf
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionsJobsTest : JobTest() {

    @Test
    fun followersOfAUserOpenOnTheirTabAndATapOpensTheProfile() {
        val (activity, _) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        val (cat, _) = server.addUser("cat@example.com", "password1", "Cat Wood")
        server.follows += cat.id to bob.id
        val bobsProfile = open(activity, R.id.profileDetailsFrag, bundleOf("profileId" to bob.id))
        val profile = bobsProfile.requireView()
        waitUntil { findText(profile, "Bob Stone") != null }
        profile.findViewById<android.view.View>(R.id.followers_layout).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.connectionsFrag }

        val root = current(activity).requireView()
        val tabs = root.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Requests", "Followers", "Following"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        waitUntil { findText(root, "Cat Wood") != null }

        clickRow(findText(root, "Cat Wood")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag && current(activity) !== bobsProfile }
        waitUntil { findText(current(activity).requireView(), "Cat Wood") != null }
    }
}
