/*
 * Covers the feed from the user's side. Each test seeds users and posts on the test server, signs
 * in, opens the regular feed through the tops screen helpers, and acts on a post's row or the
 * header. The server's stored state (emotions, favourites, comments, posts, blocks, reports) is
 * checked alongside what rows, menus and the next screens show. Steps wait on either the server or
 * the view before the next tap, because the app answers asynchronously.
 */
package com.evritro.app.feature_feed.presenter

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsFrag
import com.evritro.app.feature_comment.presenter.CommentsFrag
import com.evritro.app.feature_feedback.presenter.report.ReportFrag
import com.evritro.app.feature_live_streams.presenter.list.LiveStreamsFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import com.evritro.app.feature_profile.findField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FeedJobsTest : JobTest() {

    @Test
    fun feedShowsPostsAndStoresReactionAndFavourite() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Sunset over the bay")
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        // With one post seeded, position 0 is Bob's post.
        val h = postAt(list)
        assertTrue(h.binding.titleText.text.toString().contains("Sunset over the bay"))
        // React opens the reactions and Like picks one; the server keeps the emotion under Ann's
        // id.
        tap(h.itemView, "React")
        tap(h.itemView, "Like")
        waitUntil { post.emotions[ann.id] == "LIKE" }
        // The row takes the like it made: its count shows it, and a second like takes it back
        waitUntil { postAt(list).binding.mediaControls.emotionsCount!!.text == "1" }
        // postAt is called afresh for each tap, so the taps reach whichever holder is bound at
        // position 0 now.
        tap(postAt(list).itemView, "React")
        tap(postAt(list).itemView, "Like")
        waitUntil { ann.id !in post.emotions && postAt(list).binding.mediaControls.emotionsCount!!.text == "0" }
        // Bookmark adds Ann's id to the post's favoriteBy on the server.
        tap(postAt(list).itemView, "Bookmark")
        waitUntil { ann.id in post.favoriteBy }
        // Two comments written on the comments screen show in the row's count once back
        postAt(list).binding.mediaControls.commentsButton!!.performClick()
        waitUntil { inner(activity) is CommentsFrag && inner(activity).view != null }
        val comments = inner(activity).requireView()
        // Each comment is awaited both on the server and by the field clearing, so the second text
        // is never typed into a field still holding the first.
        listOf("Lovely", "Light").forEach { text ->
            type(comments, "Add a comment", text)
            tap(comments, "Send")
            waitUntil { server.feed.comments.any { it.body == text } && findField(comments, "Add a comment")!!.text.isEmpty() }
        }
        comments.findViewById<View>(R.id.back_button).performClick()
        waitUntil { inner(activity) is FeedFrag && inner(activity).view != null }
        val back = inner(activity).requireView().findViewById<RecyclerView>(R.id.events_list)
        // childCount is checked first because postAt casts the holder at position 0, which fails
        // while the list is still empty.
        waitUntil { back.childCount > 0 && postAt(back).binding.mediaControls.commentsCount!!.text == "2" }
    }

    @Test
    fun theRecentFeedPagesThroughEveryPost() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        // Posts are added as frame 1 to frame 172, oldest first, so frame 1 ends up at the feed's
        // last index, 171.
        repeat(172) { server.feed.addPost(bob.id, "frame ${it + 1}") }
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        // A page is 150 posts; the next page brings the other 22, the oldest last.
        waitUntil { list.adapter!!.itemCount == 172 }
        // postAt only finds holders that are laid out, so the list scrolls to index 171 and waits
        // for that holder before reading it.
        list.scrollToPosition(171)
        waitUntil { list.findViewHolderForAdapterPosition(171) != null }
        // The word boundary keeps the match from accepting frame 10 or frame 172, whose titles
        // also start with frame 1.
        assertTrue(postAt(list, 171).binding.titleText.text.toString().contains(Regex("frame 1\\b")))
        // The last post's reactions scroll clear of the "Live streams" button: a finger on "Artistic" reacts
        tap(postAt(list, 171).itemView, "React")
        tap(postAt(list, 171).itemView, "Artistic")
        // Still being on FeedFrag right after the two taps shows the reaction tap did not open
        // another screen.
        assertEquals(FeedFrag::class, inner(activity)::class)
        waitUntil { server.feed.posts.last().emotions[ann.id] == "ARTISTIC" }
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
        postAt(list).binding.mediaControls.broadcastButton!!.performClick()
        waitUntil { feed.childFragmentManager.fragments.any { it is MyPostMenuFrag } }
        feed.childFragmentManager.fragments.first { it is MyPostMenuFrag }.requireView()
            .findViewById<View>(R.id.myPostMenuDelete).performClick()
        waitUntil { mine !in server.feed.posts }
        assertEquals(listOf(bobs), server.feed.posts.toList())

        // The list must shrink to Bob's post alone, so position 0 is his when the report menu
        // opens.
        waitUntil { list.adapter!!.itemCount == 1 }
        pickInPostMenu(activity, list, R.id.postMenuReport)
        waitUntil { inner(activity) is ReportFrag }
    }

    @Test
    fun theHeadersChatIconOpensTheChats() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        // openFeed with an activity returns the FeedFrag itself, whose header holds chat_iv.
        openFeed(activity).requireView().findViewById<View>(R.id.chat_iv).performClick()
        waitUntil { inner(activity) is ChatRoomsFrag }
    }

    @Test
    fun anAmbassadorChoosesSharesCopiesAndBlocksAnothersPostAndOpensItsAuthor() {
        // Ann is made an ambassador for the Choose action tested next; her id lands in chosenBy.
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann", ambassador = true)
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val post = server.feed.addPost(bob.id, "Bob's photo")
        signIn("ann@example.com", "password1")
        val (activity, list) = openFeed()
        tap(postAt(list).itemView, "Choose")
        waitUntil { ann.id in post.chosenBy }

        postAt(list).binding.mediaControls.shareButton!!.performClick()
        // Share starts a chooser whose wrapped intent sits under EXTRA_INTENT, and the shared text
        // carries the post's id.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(post.id))
        // pickInPostMenu waits until the menu is gone, so the clipboard is read only after Copy
        // link ran. The same applies to the block below.
        pickInPostMenu(activity, list, R.id.postMenuCopyLink)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains(post.id))
        pickInPostMenu(activity, list, R.id.postMenuBlock)
        waitUntil { (ann.id to bob.id) in server.blocks }

        // The post's footer leads to its author's profile.
        postAt(list).binding.footerSection.rootView.performClick()
        waitUntil { inner(activity) is ProfileFrag }
    }

    @Test
    fun aFollowedStreamersLiveStreamOpensFromTheRowAboveTheFeed() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (olga, _) = server.addUser("olga@example.com", "password1", "Olga")
        // The follow pair is what lets Olga's running stream appear in the streamers row above the
        // feed.
        server.follows.add(ann.id to olga.id)
        server.liveChat.addLiveStream("Sunset shoot", olga.id)
        signIn("ann@example.com", "password1")
        val activity = launch()
        val streamers = openFeed(activity).requireView().findViewById<RecyclerView>(R.id.streamers_rv)
        waitUntil { streamers.childCount == 1 }
        streamers.getChildAt(0).performClick()
        waitUntil { inner(activity) is LiveStreamsFrag }
        // The stream is also among the public ones, and shows once
        val pager = { activity.findViewById<ViewPager2>(R.id.view_pager) }
        // The wait only proves the pager has items. idle(500) then lets a later load land, so a
        // second copy of the stream would raise the count above 1.
        waitUntil { (pager()?.adapter?.itemCount ?: 0) > 0 }
        idle(500)
        assertEquals(1, pager().adapter!!.itemCount)
    }
}
