/*
 * Exercises the notifications screen against the stub server. Notices are made with
 * server.feed.notify(recipient, type, sender, payload) or by calling the server's HTTP routes as
 * another user, and then the recipient signs in and opens the list from the feed header. Tests tap
 * parts of a row and check either the server state it changes (seen flag, accepted invite, removed
 * notice) or the fragment inner() reports afterwards. The post helper goes through OkHttp, so
 * those notices come from the server's own handling of follows, comments and stream creation.
 */
package com.evritro.app.feature_notifications.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.databinding.FragPostBinding
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsFrag
import com.evritro.app.feature_feed.presenter.FeedFrag
import com.evritro.app.feature_live_streams.presenter.list.LiveStreamsFrag
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openFeed
import com.evritro.app.feature_feed.presenter.openNotifications
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.talbelor.ui.SinglePostFrag
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class NotificationsJobsTest : JobTest() {

    @Test
    fun aCommentNoticeIsShownMarkedReadAndOpensThePostAndItsAuthor() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(ann.id, "Mine")
        // The returned notice is kept so its seen flag can be polled later.
        val notice = server.feed.notify(ann.id, "NEW_FEED_COMMENT", bob.id,
            mapOf("feedComment" to mapOf("feedId" to post.id, "commentId" to "c1", "previewFeedUrl" to post.previewPhotoUrl)))
        signIn("ann@example.com", "password1")
        val (activity, _) = openFeed()
        inner(activity).requireView().findViewById<View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        // Showing the list is expected to mark the notice read on the server.
        waitUntil { notice.seen }

        // The photo card opens the commented post; the icon card, tapped later, opens the sender's
        // profile.
        list.getChildAt(0).findViewById<View>(R.id.photoCard).performClick()
        waitUntil { inner(activity) is SinglePostFrag }
        // The post screen's own back arrow.
        FragPostBinding.bind(inner(activity).requireView()).icon.performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        // Looked up again: returning builds the fragment's view anew, so the earlier RecyclerView
        // is no longer the one shown.
        val shown = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { shown.childCount > 0 }
        shown.getChildAt(0).findViewById<View>(R.id.iconCard).performClick()
        waitUntil { inner(activity) is ProfileFrag }
    }

    @Test
    fun aStreamInviteIsAcceptedFromItsNotice() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val stream = server.photoMoney.addStream("Rooftop shoot", bob.id)
        stream.photographers += ann.id
        // The invite, keyed by stream and user, starts unaccepted; accepting from the notice must
        // flip it to true.
        server.broadcast.invites[stream.id to ann.id] = false
        val notice = server.feed.notify(ann.id, "STREAM_INVITATION", bob.id,
            mapOf("stream" to mapOf("streamId" to stream.id, "title" to stream.title, "willStartAt" to stream.startAt, "streamType" to "PRIVATE")))
        signIn("ann@example.com", "password1")
        val activity = launch()
        openFeed(activity).requireView().findViewById<View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.notificationActionTv).performClick()
        waitUntil { server.broadcast.invites[stream.id to ann.id] == true }
        // An answered invitation notice is expected to be removed on the server.
        waitUntil { notice !in server.feed.notifications }

        // The header's chat icon opens the chats, and its back arrow goes back to the feed.
        inner(activity).requireView().findViewById<View>(R.id.chat_iv).performClick()
        waitUntil { inner(activity) is ChatRoomsFrag }
        // System back from the chats returns to the notifications, not to the feed.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity) is NotificationsFrag }
        inner(activity).requireView().findViewById<View>(R.id.back_iv).performClick()
        waitUntil { inner(activity) is FeedFrag }
    }

    @Test
    fun aStartedStreamsNoticeSaysAFinishedOneIsOverAndOpensARunningOne() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (olga, _) = server.addUser("olga@example.com", "password1", "Olga")
        // Each stream gets a STREAM_STARTED notice for the recipient, in list order.
        val streams = listOf("Morning walk", "Sunset shoot").map { title ->
            server.liveChat.addLiveStream(title, olga.id).also { stream ->
                server.feed.notify(ann.id, "STREAM_STARTED", olga.id,
                    mapOf("stream" to mapOf("streamId" to stream.id, "title" to title, "willStartAt" to stream.startAt, "streamType" to "PUBLIC")))
            }
        }
        // Only the first stream is finished, so one notice meets a stream that is over and the
        // other a running one.
        server.liveChat.finishStream(streams[0].id)
        signIn("ann@example.com", "password1")
        val activity = launch()
        openFeed(activity).requireView().findViewById<View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity) is NotificationsFrag }
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount == 2 }
        // The newest notice, Sunset shoot's, is first.
        list.getChildAt(1).findViewById<View>(R.id.notificationActionTv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "This stream is over" }
        list.getChildAt(0).findViewById<View>(R.id.notificationActionTv).performClick()
        waitUntil { inner(activity) is LiveStreamsFrag }
    }

    /** Posts [body] to the server's own [path] as the holder of [token], as that user's app would. */
    private fun post(token: String, path: String, body: String = "{}"): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    @Test
    fun aFollowACommentAnInvitationAndACoAuthorshipRequestShowTheirRowsWithTheSender() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, bobToken) = server.addUser("bob@example.com", "password1", "Bob")
        val photo = server.feed.addPost(ann.id, "Mine")
        // Every call is made as the second user, so each notice the first user gets names that
        // sender.
        post(bobToken, "/user/v1/me/follow/${ann.id}")
        post(bobToken, "/feed/v1/comment", """{"liveFeedId":"${photo.id}","commentBody":"Nice"}""")
        // The first "id" value in the create response is taken as the stream id; models lists the
        // first user, which makes the server invite her.
        val streamId = Regex("\"id\":\"([^\"]+)\"").find(post(bobToken, "/stream/v2/create", """{"streamType":"PUBLIC",
            "myRole":"LEAD_PHOTOGRAPHER","models":["${ann.id}"],"title":"Rooftop","category":["Nature"],"location":"Rome"}"""))!!.groupValues[1]
        // One co-authored post is added for the new stream, which the co-authorship notice counts.
        server.photoMoney.addCoAuthoredPost(server.photoMoney.streams[streamId]!!, bob.id, ann.id)
        signIn("ann@example.com", "password1")
        val list = openNotifications(launch())
        // Four rows: the follow, the comment, the invitation and the co-authorship request.
        waitUntil { list.childCount == 4 }

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // single() fails unless exactly one row holds each text, and that row must also show the
        // sender's name.
        for (text in listOf("started following you", "commented on your photo", "invited you to Rooftop"))
            assertNotNull(text, rows.single { findText(it, text) != null }.let { findText(it, "Bob") })
        assertNotNull(rows.firstNotNullOfOrNull { findText(it, "Photos waiting for your co-authorship: 1") })
    }
}
