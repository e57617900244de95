/*
 * Checks that a post chosen by an ambassador lists that ambassador and leads to a profile. The
 * test server holds three users, one of them an ambassador who chose another user's post, and the
 * third signs in to see that post in the feed. Tapping the post's content opens the list of who
 * chose it, and its only row names the ambassador and opens the profile screen.
 */
package com.evritro.app.feature_ambassadors_choice.presenter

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

class AmbassadorsChoiceJobsTest : JobTest() {

    @Test
    fun whoChoseAPostIsListedAndOpensTheProfile() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val (cleo, _) = server.addUser("cleo@example.com", "password1", "Cleo", ambassador = true)
        server.feed.addPost(bob.id, "Chosen").chosenBy.add(cleo.id)
        signIn("ann@example.com", "password1")
        val (activity, feed) = openFeed()
        (feed.findViewHolderForAdapterPosition(0) as PostViewHolder).binding.contentSection.root.performClick()
        waitUntil { inner(activity) is AmbassadorsChoiceListFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Exactly one row is expected, since one user chose the post.
        waitUntil { list.childCount == 1 }
        assertTrue("Cleo" in texts(list.getChildAt(0)))
        list.getChildAt(0).performClick()
        waitUntil { inner(activity) is ProfileFrag }
    }
}
