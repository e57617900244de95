package com.evritro.app.talbelor.ui

import android.widget.TextView
import androidx.core.os.bundleOf
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.databinding.FragPostBinding
import com.evritro.app.feature_feed.presenter.open
import org.junit.Test

class SinglePostJobsTest : JobTest() {

    @Test
    fun thePostShowsByIdAndAFavouriteIsStored() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Harbour at dawn")
        signIn("ann@example.com", "password1")
        val activity = launch()
        val frag = open<SinglePostFrag>(activity, R.id.postDetailsFrag, bundleOf("postId" to post.id))
        val binding = FragPostBinding.bind(frag.requireView())
        waitUntil { binding.detailBinding.titleText.text.toString().contains("Harbour at dawn") }
        binding.detailBinding.mediaControls.favoriteIcon.performClick()
        waitUntil { ann.id in post.favoriteBy }
    }
}
