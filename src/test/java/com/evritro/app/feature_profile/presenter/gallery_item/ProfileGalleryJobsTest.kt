package com.evritro.app.feature_profile.presenter.gallery_item

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Test

class ProfileGalleryJobsTest : JobTest() {

    @Test
    fun aUsersPostsAreShownByTypeInTheProfileTabs() {
        val (activity, me) = startSignedIn()
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        repeat(3) { server.feed.addPost(bob.id, "own $it") }
        server.feed.addPost(me.id, "shared").coAuthors += bob.id
        val profile = open(activity, R.id.profileDetailsFrag, bundleOf("profileId" to bob.id))

        fun galleryCount(type: String): Int? = profile.childFragmentManager.fragments
            .filter { it.javaClass.simpleName == "ProfileGalleryFrag" }
            .firstOrNull { it.arguments?.getSerializable("galleryType")?.toString() == type && it.view != null }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount

        waitUntil { galleryCount("AUTHORED") == 3 }
        waitUntil { galleryCount("CO_AUTHOR") == 1 }
    }
}
