/*
 * Reports another user's post from its feed menu. The report screen's send view starts disabled,
 * and typing a reason lets the send go through. The server then holds one report naming the
 * reporter, the post and the message, after which the screen closes.
 */
package com.evritro.app.feature_feedback.presenter.report

import android.view.View
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openFeed
import com.evritro.app.feature_feed.presenter.pickInPostMenu
import com.evritro.app.feature_profile.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReportJobsTest : JobTest() {

    @Test
    fun aPostIsReportedWithItsReason() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset")
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        pickInPostMenu(activity, list, R.id.postMenuReport)
        waitUntil { inner(activity) is ReportFrag && inner(activity).view != null }
        val frag = inner(activity)
        val send = frag.requireView().findViewById<View>(R.id.content)
        // R.id.content is the send control here, and it stays disabled until a reason is typed.
        assertFalse(send.isEnabled)
        type(frag.requireView(), "Tell us what is wrong", "Not my photo")
        send.performClick()
        waitUntil { server.feed.reports.isNotEmpty() }
        // single also proves that one report only was stored.
        val report = server.feed.reports.single()
        // Comparing the three fields as one list shows every mismatch in a single failure.
        assertEquals(listOf(ann.id, post.id, "Not my photo"), listOf(report.byUserId, report.postId, report.message))
        waitUntil { inner(activity) !is ReportFrag }
    }
}
