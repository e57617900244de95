package com.evritro.app.feature_feed.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostViewHolder
import com.evritro.app.JobTest
import com.evritro.app.R
import androidx.core.os.bundleOf
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsFrag
import com.evritro.app.feature_comment.presenter.CommentsFrag
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feedback.presenter.report.ReportFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedJobsTest : JobTest() {

    private fun holder(list: RecyclerView, position: Int = 0) = list.findViewHolderForAdapterPosition(position) as PostViewHolder

    @Test
    fun feedShowsPostsAndStoresReactionAndFavourite() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset over the bay")
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        val h = holder(list)
        assertTrue(h.binding.titleText.text.toString().contains("Sunset over the bay"))
        h.binding.mediaControls.reactionButton!!.performClick()
        h.binding.statsSection.likeTv!!.performClick()
        waitUntil { post.emotions[ann.id] == "LIKE" }
        h.binding.mediaControls.favoriteButton!!.performClick()
        waitUntil { ann.id in post.favoriteBy }
        h.binding.mediaControls.commentsButton!!.performClick()
        waitUntil { inner(activity) is CommentsFrag }
    }

    @Test
    fun myPostsMenuDeletesItAndAnothersReportsIt() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val bobs = server.feed.addPost(bob.id, "Bob's photo")
        val mine = server.feed.addPost(ann.id, "Ann's photo")
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        val feed = inner(activity) as FeedFrag
        // The newest post, mine, comes first.
        holder(list, 0).binding.mediaControls.broadcastButton!!.performClick()
        waitUntil { feed.childFragmentManager.fragments.any { it is MyPostMenuFrag } }
        feed.childFragmentManager.fragments.first { it is MyPostMenuFrag }.requireView()
            .findViewById<View>(R.id.myPostMenuDelete).performClick()
        waitUntil { mine !in server.feed.posts }
        assertEquals(listOf(bobs), server.feed.posts.toList())

        waitUntil { list.adapter!!.itemCount == 1 }
        holder(list, 0).binding.mediaControls.broadcastButton!!.performClick()
        waitUntil { feed.childFragmentManager.fragments.any { it is PostMenuFrag } }
        feed.childFragmentManager.fragments.first { it is PostMenuFrag }.requireView()
            .findViewById<View>(R.id.postMenuReport).performClick()
        waitUntil { inner(activity) is ReportFrag }
    }

    @Test
    fun theHeadersChatIconOpensTheChats() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        open<FeedFrag>(activity, R.id.feedFrag, bundleOf("feedType" to FeedType.RegularFeed))
            .requireView().findViewById<View>(R.id.chat_iv).performClick()
        waitUntil { inner(activity) is ChatRoomsFrag }
    }
}
