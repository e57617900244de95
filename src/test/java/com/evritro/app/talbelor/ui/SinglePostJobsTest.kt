/*
 * Opens a post from a deep link carrying its id, then uses the post's control bar to like,
 * bookmark, open the comments and come back. It also shares the post, checking that the chooser's
 * link holds the post id, and opens the report screen from the post menu. Each of these is checked
 * against the server's post record or the shown fragment. `bar()` binds the view afresh and
 * scrolls to the end before each use.
 */
package com.evritro.app.talbelor.ui

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.databinding.FragPostBinding
import com.evritro.app.feature_comment.presenter.CommentsFrag
import com.evritro.app.feature_feed.presenter.PostMenuFrag
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feedback.presenter.report.ReportFrag
import com.evritro.app.feature_profile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SinglePostJobsTest : JobTest() {

    @Test
    fun aPostLinkOpensThePostWhichIsLikedFavouredCommentedAndReported() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Harbour at dawn")
        signIn("ann@example.com", "password1")
        val activity = launch("https://app.example/deeplink?postId=${post.id}")
        waitUntil { inner(activity) is SinglePostFrag }
        val frag = inner(activity) as SinglePostFrag
        val binding = FragPostBinding.bind(frag.requireView())
        waitUntil { binding.detailBinding.titleText.text.toString().contains("Harbour at dawn") }

        // The user scrolls the post to its end, where its bar shows above the live-streams button
        fun bar(): View = FragPostBinding.bind(frag.requireView()).detailBinding.mediaControls.root.also { bar ->
            (generateSequence<View>(bar) { it.parent as? View }.first { it is NestedScrollView } as NestedScrollView).let { it.scrollTo(0, it.getChildAt(0).height) }
            idle()
        }
        tap(bar(), "React")
        binding.detailBinding.reactionsSection.likeView.performClick()
        waitUntil { post.emotions[ann.id] == "LIKE" }
        tap(bar(), "Bookmark")
        waitUntil { ann.id in post.favoriteBy }

        tap(bar(), "Comments")
        waitUntil { inner(activity) is CommentsFrag }
        activity.onBackPressedDispatcher.onBackPressed()
        // `===` checks that the same fragment instance is back, so `frag` and `binding` still
        // refer to the shown post.
        waitUntil { inner(activity) === frag }

        // The share icon shares the post's link; the menu opens from the more icon.
        val controls = bar()
        tap(controls, "Share post")
        // Robolectric records the started intent. The share is a chooser whose wrapped
        // EXTRA_INTENT carries the link in EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(post.id))
        controls.findViewById<View>(R.id.more_button).performClick()
        waitUntil { frag.childFragmentManager.fragments.any { it is PostMenuFrag } }
        frag.childFragmentManager.fragments.first { it is PostMenuFrag }.requireView()
            .findViewById<View>(R.id.postMenuReport).performClick()
        waitUntil { inner(activity) is ReportFrag }
    }
}
