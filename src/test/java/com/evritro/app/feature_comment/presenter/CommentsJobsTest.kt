package com.evritro.app.feature_comment.presenter

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CommentsJobsTest : JobTest() {

    @Test
    fun commentsLoadAndANewCommentIsPosted() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset")
        server.feed.comments.add(stubs.server.FeedRoutes.Comment("c1", post.id, bob.id, "First!", null, null))
        signIn("ann@example.com", "password1")
        val activity = launch()
        val frag = open<CommentsFrag>(activity, R.id.commentsFrag, bundleOf("postId" to post.id, "postPublisherId" to bob.id))
        val list = frag.requireView().findViewById<RecyclerView>(R.id.comments_list)
        waitUntil { list.adapter!!.itemCount == 1 }

        val input = frag.requireView().findViewById<EditText>(R.id.comment_et)
        val send = frag.requireView().findViewById<View>(R.id.post_tv)
        assertFalse(send.isEnabled)
        input.setText("Lovely light")
        send.performClick()
        waitUntil { server.feed.comments.any { it.body == "Lovely light" } }
        assertEquals(ann.id, server.feed.comments.last().userId)
        waitUntil { list.adapter!!.itemCount == 2 }
    }
}
