/*
 * Checks that a post's promoters list shows the owner first and then the promoter. It also checks
 * that tapping a promoter opens a profile. Ann, who takes no part in the post, signs in and opens
 * the feed.
 */
package com.evritro.app.feature_promoters.presenter

import androidx.recyclerview.widget.RecyclerView
import app.feed.PostViewHolder
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openFeed
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_feed.presenter.texts
import org.junit.Assert.assertTrue
import org.junit.Test

class PromotersJobsTest : JobTest() {

    @Test
    fun aPostsPromotersAreListedOwnerFirstAndOpenTheProfile() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val (mia, _) = server.addUser("mia@example.com", "password1", "Mia")
        server.feed.addPost(bob.id, "Shoot").promoters[mia.id] = "MODEL"
        signIn("ann@example.com", "password1")
        val (activity, feed) = openFeed()
        (feed.findViewHolderForAdapterPosition(0) as PostViewHolder).binding.footerSection.bottomView.performClick()
        // The first post's footer bottom view, tapped above, must open the promoters list.
        waitUntil { inner(activity) is PromotersListFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two rows are expected: Bob as the owner and Mia as the one promoter.
        waitUntil { list.childCount == 2 }
        assertTrue("Bob" in texts(list.getChildAt(0)))
        assertTrue("Mia" in texts(list.getChildAt(1)))
        // Tapping the second row, Mia's, must bring up a profile screen.
        list.getChildAt(1).performClick()
        waitUntil { inner(activity) is ProfileFrag }
    }
}
