/*
 * Tests the comments screen of a feed post. Each test seeds the server with Ann, Bob, Bob's post
 * and some comments, then calls openComments. That signs Ann in, opens the screen from the post's
 * comments button, and waits for the top-level rows. The tests cover posting, liking, showing and
 * answering replies, reporting, deleting one's own comment, and opening a commenter's profile.
 * pickInCommentMenu holds the long-press menu steps, which end in the menu fragment added under
 * the comments screen.
 */
package com.evritro.app.feature_comment.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openFeed
import com.evritro.app.feature_feed.presenter.postAt
import com.evritro.app.feature_feed.presenter.texts
import com.evritro.app.feature_feedback.presenter.report.ReportFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import app.ui.binding.EventListItemBinding
import stubs.server.FeedRoutes.Comment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CommentsJobsTest : JobTest() {

    @Test
    fun commentsLoadAndANewCommentIsPosted() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset")
        // This is the same Comment type as the imported one, written out in full.
        server.feed.comments.add(stubs.server.FeedRoutes.Comment("c1", post.id, bob.id, "First!", null, null))
        // The seeded comments are passed on so openComments knows how many rows to expect.
        val (frag, list) = openComments(*server.feed.comments.toTypedArray())

        // Send stays disabled until text is typed.
        assertFalse(findText(frag.requireView(), "Send")!!.isEnabled)
        type(frag.requireView(), "Add a comment", "Lovely light")
        tap(frag.requireView(), "Send")
        waitUntil { server.feed.comments.any { it.body == "Lovely light" } }
        assertEquals(ann.id, server.feed.comments.last().userId)
        // Two rows means the new comment joined "First!" in the list.
        waitUntil { list.adapter!!.itemCount == 2 }
    }

    /** Opens the comments of Bob's post, the feed's only one, from its comments button; returns the screen and its list once they show. */
    private fun openComments(vararg comments: Comment): Pair<CommentsFrag, RecyclerView> {
        signIn("ann@example.com", "password1")
        val (activity, feed) = openFeed()
        postAt(feed).binding.mediaControls.commentsButton!!.performClick()
        waitUntil { inner(activity) is CommentsFrag && inner(activity).view != null }
        val frag = inner(activity) as CommentsFrag
        val list = frag.requireView().findViewById<RecyclerView>(R.id.comments_list)
        // Only top-level comments show at first: with c1 and its reply r1 seeded, one row is
        // expected.
        waitUntil { list.adapter!!.itemCount == comments.count { it.parentId == null } }
        return frag to list
    }

    /** Long-presses a comment and picks an item of its menu. */
    private fun pickInCommentMenu(frag: CommentsFrag, row: View, item: Int) {
        row.performLongClick()
        // The menu is a child fragment of the comments screen, and its item is found only once its
        // view exists.
        waitUntil { frag.childFragmentManager.fragments.any { it is CommentMenuFrag && it.view != null } }
        // item is the view id of the menu entry to click.
        frag.childFragmentManager.fragments.first { it is CommentMenuFrag }.requireView().findViewById<View>(item).performClick()
    }

    @Test
    fun anothersCommentIsLikedItsRepliesShownAnsweredAndReported() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset")
        val first = Comment("c1", post.id, bob.id, "First!", null, null)
        server.feed.comments.addAll(listOf(first, Comment("r1", post.id, bob.id, "And more", bob.id, "c1")))
        val (frag, list) = openComments(*server.feed.comments.toTypedArray())

        // A comment row shows none of an event row's parts
        assertFalse(listOf(R.id.progress_bar, R.id.promoter_card, R.id.title_tv, R.id.price_tv).any { list.getChildAt(0).findViewById<View>(it).isShown })
        list.getChildAt(0).findViewById<View>(R.id.show_replies_tv).performClick()
        // Showing c1's replies adds r1 as a second row.
        waitUntil { list.adapter!!.itemCount == 2 }
        tap(list.getChildAt(0), "Like")
        waitUntil { ann.id in first.likedBy }
        // After reply is pressed, the typed text is sent as an answer to c1.
        list.getChildAt(0).findViewById<View>(R.id.reply_button).performClick()
        type(frag.requireView(), "Add a comment", "Thank you")
        tap(frag.requireView(), "Send")
        // The body is matched with `in` rather than equality, so text around the typed words still
        // passes.
        waitUntil { server.feed.comments.any { it.parentId == "c1" && "Thank you" in it.body && it.userId == ann.id } }

        pickInCommentMenu(frag, list.getChildAt(0), R.id.llReport)
        val activity = frag.requireActivity() as MainActivity
        waitUntil { inner(activity) is ReportFrag }
        type(inner(activity).requireView(), "Tell us what is wrong", "Rude")
        // The report is sent through the content view.
        inner(activity).requireView().findViewById<View>(R.id.content).performClick()
        waitUntil { server.feed.reports.any { it.commentId == "c1" && it.message == "Rude" } }
    }

    @Test
    fun myCommentIsDeletedAndACommentersAvatarOpensTheProfile() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset")
        server.feed.comments.addAll(listOf(Comment("c1", post.id, ann.id, "Mine", null, null), Comment("c2", post.id, bob.id, "Bob's", null, null)))
        val (frag, list) = openComments(*server.feed.comments.toTypedArray())

        // The row is found by its text, since the order of the two comments is not checked.
        val mine = (0 until list.childCount).map { list.getChildAt(it) }.first { "Mine" in texts(it) }
        pickInCommentMenu(frag, mine, R.id.llDeleteComment)
        waitUntil { server.feed.comments.none { it.id == "c1" } }
        // Only Bob's comment remains after Ann deletes her own.
        waitUntil { list.adapter!!.itemCount == 1 }
        (EventListItemBinding.bind(list.getChildAt(0)).contentCard.subtitle as View).performClick()
        waitUntil { inner(frag.requireActivity() as MainActivity) is ProfileFrag }
    }
}
