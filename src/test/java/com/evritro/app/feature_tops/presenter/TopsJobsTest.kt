package com.evritro.app.feature_tops.presenter

import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.FeedFrag
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.mainNav
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evritro.app.feature_feed.presenter.texts
import org.junit.Assert.assertEquals
import org.junit.Test

class TopsJobsTest : JobTest() {

    @Test
    fun theTopsTabShowsRandomPostsAndAPhotoOpensTheFeed() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.feed.addPost(bob.id, "One", listOf("street"))
        server.feed.addPost(bob.id, "Two", listOf("street"))
        signIn("ann@example.com", "password1")
        val activity = launch()
        mainNav(activity)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 4
        waitUntil { inner(activity) is TopsFrag }
        val chips = inner(activity).requireView().findViewById<RecyclerView>(R.id.categories_rv)
        waitUntil { chips.childCount > 0 }
        assertEquals(listOf("street"), texts(chips))
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.tops_rv)
        waitUntil { list.childCount >= 2 }
        list.getChildAt(list.childCount - 1).performClick()
        waitUntil { inner(activity) is FeedFrag }
    }
}
