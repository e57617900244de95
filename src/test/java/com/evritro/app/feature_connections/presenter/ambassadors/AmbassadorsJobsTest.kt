package com.evritro.app.feature_connections.presenter.ambassadors

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmbassadorsJobsTest : JobTest() {

    private fun followButtonOf(root: View, name: String): View {
        var row = findText(root, name)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row.findViewById(R.id.follow_button)
    }

    @Test
    fun ambassadorsListFollowsAndOpensTheProfile() {
        val (activity, me) = startSignedIn()
        val (amy, _) = server.addUser("amy@example.com", "password1", "Amy Ray", ambassador = true)
        server.addUser("ben@example.com", "password1", "Ben Fox", ambassador = true)
        server.addUser("plain@example.com", "password1", "Plain Joe")
        val root = open(activity, R.id.ambassadorsListHolderFrag).requireView()
        waitUntil { findText(root, "Amy Ray") != null && findText(root, "Ben Fox") != null }
        assertEquals(null, findText(root, "Plain Joe"))

        followButtonOf(root, "Amy Ray").performClick()
        waitUntil { (me.id to amy.id) in server.follows }
        waitUntil { followButtonOf(root, "Amy Ray").isSelected }
        followButtonOf(root, "Amy Ray").performClick()
        waitUntil { (me.id to amy.id) !in server.follows }
        waitUntil { !followButtonOf(root, "Amy Ray").isSelected }

        clickRow(findText(root, "Amy Ray")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        waitUntil { findText(current(activity).requireView(), "Amy Ray") != null }

        // The search button opens the search; the user picked there opens their profile
        inner(activity).popBackStack()
        waitUntil { inner(activity).currentDestination?.id == R.id.ambassadorsListHolderFrag && current(activity).view != null }
        current(activity).requireView().findViewById<View>(R.id.search_btn_ib).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.commonSearchContainerFrag }
        val search = current(activity).requireView()
        search.findViewById<android.widget.EditText>(R.id.search_view).setText("ben")
        waitUntil { findText(search, "Ben Fox") != null }
        clickRow(findText(search, "Ben Fox")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        waitUntil { findText(current(activity).requireView(), "Ben Fox") != null }
    }

    @Test
    fun selectorEnablesSkipOnlyOnceFiveAmbassadorsAreFollowed() {
        val (activity, me) = startSignedIn()
        val names = listOf("Amy Ray", "Ben Fox", "Cid Moe", "Dee Lo", "Eve Ash")
        names.forEachIndexed { i, n -> server.addUser("a$i@example.com", "password1", n, ambassador = true) }
        val root = open(activity, R.id.ambassadorsSelectorFrag).requireView()
        val skip = (root.findViewById<ViewGroup>(R.id.action_button))
        waitUntil { names.all { findText(root, it) != null } }

        names.take(4).forEachIndexed { i, n ->
            followButtonOf(root, n).performClick()
            waitUntil { server.follows.count { it.first == me.id } == i + 1 }
            waitUntil { followButtonOf(root, n).isSelected }
        }
        idle(200)
        assertFalse(skip.isEnabled)
        followButtonOf(root, names[4]).performClick()
        waitUntil { skip.isEnabled }
        assertTrue(server.follows.count { it.first == me.id } == 5)

        skip.performClick()
        waitUntil { inner(activity).currentDestination?.id != R.id.ambassadorsSelectorFrag }
    }
}
