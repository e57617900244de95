package com.evritro.app.feature_profile.presenter.gallery_item

import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.openProfileOf
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Test

class ProfileGalleryJobsTest : JobTest() {

    @Test
    fun aUsersPostsAreShownByTypeInTheProfileTabs() {
        val (activity, me) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        repeat(55) { server.feed.addPost(bob.id, "own $it") }
        server.feed.addPost(me.id, "shared").coAuthors += bob.id
        val profile = openProfileOf(activity, "Bob Stone")

        fun gallery(type: String): RecyclerView? = profile.childFragmentManager.fragments
            .filter { it.javaClass.simpleName == "ProfileGalleryFrag" }
            .firstOrNull { it.arguments?.getSerializable("galleryType")?.toString() == type && it.view != null }
            ?.requireView()?.findViewById(R.id.recycler_view)
        fun galleryCount(type: String): Int? = gallery(type)?.adapter?.itemCount

        // The app asks by offset only, so a page is the server's 50 posts; scrolling to its end loads the rest
        waitUntil { galleryCount("AUTHORED") == 50 }
        gallery("AUTHORED")!!.scrollToPosition(49)
        waitUntil { galleryCount("AUTHORED") == 55 }
        waitUntil { galleryCount("CO_AUTHOR") == 1 }
    }
}
