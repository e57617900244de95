/*
 * Checks the gallery tabs on another user's profile against posts put on the test server. One test
 * fills Bob's authored posts and adds one shared post he co-authors, then counts each tab's list.
 * The other taps gallery cells and checks that the feed which opens lands on the tapped post.
 * Between taps it goes back to the same profile fragment.
 */
package com.evritro.app.feature_profile.presenter.gallery_item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.FeedFrag
import com.evritro.app.feature_feed.presenter.postAt
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.openProfileOf
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileGalleryJobsTest : JobTest() {

    @Test
    fun aUsersPostsAreShownByTypeInTheProfileTabs() {
        val (activity, me) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        repeat(55) { server.feed.addPost(bob.id, "own $it") }
        server.feed.addPost(me.id, "shared").coAuthors += bob.id
        val profile = openProfileOf(activity, "Bob Stone")

        // Pages are matched by class simple name and by their galleryType argument, and only one
        // whose view exists is used. A page not yet created therefore reads as null and keeps the
        // wait going.
        fun gallery(type: String): RecyclerView? = profile.childFragmentManager.fragments
            .filter { it.javaClass.simpleName == "ProfileGalleryFrag" }
            .firstOrNull { it.arguments?.getSerializable("galleryType")?.toString() == type && it.view != null }
            ?.requireView()?.findViewById(R.id.recycler_view)
        fun galleryCount(type: String): Int? = gallery(type)?.adapter?.itemCount

        // The app asks by offset only, so a page is the server's 150 posts
        waitUntil { galleryCount("AUTHORED") == 55 }
        // The post made by me with Bob added as co-author is the only one in his co-author tab.
        waitUntil { galleryCount("CO_AUTHOR") == 1 }
    }

    @Test
    fun aTappedCellOpensTheUsersFeedAtItsPost() {
        val (activity, _) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        repeat(58) { server.feed.addPost(bob.id, "own $it") }
        val profile = openProfileOf(activity, "Bob Stone")
        // Only the page attached to the window is taken, which picks the authored page actually on
        // screen.
        fun gallery(): RecyclerView? = profile.childFragmentManager.fragments
            .firstOrNull { it.arguments?.getSerializable("galleryType")?.toString() == "AUTHORED" && it.view?.isAttachedToWindow == true }
            ?.requireView()?.findViewById(R.id.recycler_view)
        // The newest post is the first cell: the 3rd cell is "own 55", the 53rd "own 5"
        for (cell in listOf(2, 52)) {
            // Checked again each round, since the list is read afresh after coming back from the
            // feed.
            waitUntil { gallery()?.adapter?.itemCount == 58 }
            val gallery = gallery()!!
            gallery.scrollToPosition(cell)
            waitUntil { gallery.findViewHolderForAdapterPosition(cell) != null }
            gallery.findViewHolderForAdapterPosition(cell)!!.itemView.performClick()
            waitUntil { current(activity) is FeedFrag && current(activity).view != null }
            val feed = current(activity).requireView()
            val list = feed.findViewById<RecyclerView>(R.id.events_list)
            waitUntil { list.findViewHolderForAdapterPosition(cell) != null }
            // With 58 posts numbered 0 to 57 and the newest first, post "own N" sits at position
            // 57 - N. So cell 52 gives "own 5".
            assertTrue(postAt(list, cell).binding.titleText.text.toString().contains("own ${57 - cell}"))
            feed.findViewById<View>(R.id.back_iv).performClick()
            waitUntil { current(activity) === profile && profile.view != null }
        }
    }
}
