package com.evritro.app.feature_notifications.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.databinding.FragPostBinding
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openFeed
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.talbelor.ui.SinglePostFrag
import org.junit.Test

class NotificationsJobsTest : JobTest() {

    @Test
    fun aCommentNoticeIsShownMarkedReadAndOpensThePostAndItsAuthor() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(ann.id, "Mine")
        val notice = server.feed.notify(ann.id, "NEW_FEED_COMMENT", bob.id,
            mapOf("feedComment" to mapOf("feedId" to post.id, "commentId" to "c1", "previewFeedUrl" to post.previewPhotoUrl)))
        signIn("ann@example.com", "password1")
        val (activity, _) = openFeed()
        inner(activity).requireView().findViewById<View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        waitUntil { notice.seen }

        list.getChildAt(0).findViewById<View>(R.id.photoCard).performClick()
        waitUntil { inner(activity) is SinglePostFrag }
        // The post screen's own back arrow.
        FragPostBinding.bind(inner(activity).requireView()).icon.performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        val shown = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { shown.childCount > 0 }
        shown.getChildAt(0).findViewById<View>(R.id.iconCard).performClick()
        waitUntil { inner(activity) is ProfileFrag }
    }
}
