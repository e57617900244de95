/*
 * Watches live streams through the app against the test server and the HMSSDK from koin. The
 * helpers seed Olga's stream (and Pete's when asked), sign Ann in, open the streams pager and read
 * the current page's view holder. The tests then cover joining by socket, chat both ways, audio
 * room role changes, sound, the shutter and its shot events, swiping, leaving, profile links and
 * the title menu. FrameTextureView, applied by Config to the shutter test, makes
 * TextureView.getBitmap return a drawn frame so a frame code can be read.
 */
package com.evritro.app.feature_live_streams.presenter.list

import android.view.View
import app.analytics.AnalyticsLogger
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.livestream.ui.LiveStreamItemUiModel
import app.livestream.ui.LiveStreamViewHolder
import androidx.recyclerview.widget.ListAdapter
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.error.HMSException
import navigation.ToLiveStreamsFrag
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import streamchat.StreamChatAdapter
import android.content.ClipboardManager
import androidx.media3.ui.PlayerView
import androidx.media3.exoplayer.ExoPlayer
import com.evritro.app.common.models.domain.StreamEventType
import android.graphics.Bitmap
import android.graphics.Color
import android.view.TextureView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowView
import com.evritro.app.feature_feed.presenter.PostMenuFrag
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.type
import com.evritro.app.feature_profile.tap
import stubs.server.BroadcastRoutes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class LiveStreamsJobsTest : JobTest() {

    /**
     * Unlike the shared inner helpers, this one returns MainFrag's container NavController, so
     * destinations can be checked and navigated directly.
     */
    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /**
     * Returns null until the pager exists. ViewPager2 keeps its pages in an inner RecyclerView as
     * child 0, and the holder at the current item is cast with as?, so an unbound page also yields
     * null.
     */
    private fun page(activity: MainActivity): LiveStreamViewHolder? {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager) ?: return null
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) as? LiveStreamViewHolder
    }

    /**
     * Finds the server stream whose title the shown page displays, telling tests which stream a
     * swipe settled on. This relies on seeded titles being unique.
     */
    private fun shownStream(activity: MainActivity) =
        server.photoMoney.streams.values.first { it.title == page(activity)!!.stream.title.text.toString() }

    /** The main screen's live streams button, once the main screen shows. */
    private fun openLiveStreams(activity: MainActivity) {
        // The click listener check keeps the click from landing before the main screen has wired
        // the button.
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag && activity.findViewById<View>(R.id.live_streams_button)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.live_streams_button).performClick()
    }

    /**
     * Ann watching Olga's running stream (and Pete's, when asked), opened as the public list from
     * the main screen unless [open] says otherwise; Ann follows Olga when [follows]; returns the
     * stream's id.
     */
    private fun watch(
        audioRoom: String? = null, withPetes: Boolean = false, type: String = "PUBLIC", follows: Boolean = false,
        open: (activity: MainActivity, streamId: String) -> Unit = { activity, _ -> openLiveStreams(activity) },
    ): Pair<MainActivity, String> {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (owner, _) = server.addUser("olga@example.com", "password1", "Olga")
        if (follows) server.follows.add(ann.id to owner.id)
        if (withPetes) server.liveChat.addLiveStream("Harbour walk", server.addUser("pete@example.com", "password1", "Pete").first.id)
        val stream = server.liveChat.addLiveStream("Sunset shoot", owner.id, type)
        // A null audioRoom leaves the live entry without an audio room code; only roleChange
        // passes room-1.
        server.liveChat.live[stream.id]!!.audioRoomCode = audioRoom
        signIn("ann@example.com", "password1")
        val activity = launch()
        // open receives the stream id, so a test can navigate to that stream directly instead of
        // using the public list.
        open(activity, stream.id)
        // waitUntil gets a larger bound here, 10000, because the first page binds only after the
        // whole open path has run.
        waitUntil(10000) { page(activity) != null }
        return activity to stream.id
    }

    /**
     * Sends a role change for the local peer as the host would, then answers the confirmation
     * dialog with the given button. until names a role to wait for, and the returned name is the
     * local peer's role after a further idle.
     */
    private fun roleChange(answer: Int, until: String? = null): String {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (activity, _) = watch(audioRoom = "room-1")
        val sdk = koin<HMSSDK>()
        idle(1000)
        // changeRoleOfPeer needs the local peer, so the join into the audio room is awaited first.
        waitUntil { sdk.getLocalPeer() != null }
        // the host asks this viewer to speak
        sdk.changeRoleOfPeer(sdk.getLocalPeer()!!, sdk.getRoles().first { it.name == "speaker" }, false, object : HMSActionResultListener {
            override fun onSuccess() {}
            override fun onError(error: HMSException) {}
        })
        // The dialog is a child of the live streams screen, reached through the primary navigation
        // fragment of MainFrag's container.
        val frag = shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        var dialog: RoleChangeConfirmationDialFrag? = null
        // also stores the found dialog in dialog while the condition checks it.
        waitUntil { frag.childFragmentManager.fragments.filterIsInstance<RoleChangeConfirmationDialFrag>().firstOrNull()?.also { dialog = it } != null }
        (dialog!!.dialog as AlertDialog).getButton(answer).performClick()
        // Only the confirmed case passes until, since a declined change has no new role to wait
        // for. idle(500) then lets a late change show before the role is read.
        if (until != null) waitUntil { sdk.getLocalPeer()!!.hmsRole.name == until }
        idle(500)
        return sdk.getLocalPeer()!!.hmsRole.name
    }

    @Test
    fun roleChangeConfirmedTurnsTheViewerIntoASpeaker() {
        assertEquals("speaker", roleChange(DialogInterface.BUTTON_POSITIVE, until = "speaker"))
    }

    @Test
    fun roleChangeDeclinedKeepsListening() {
        // Declining leaves the role at listener, the one the viewer joined with.
        assertEquals("listener", roleChange(DialogInterface.BUTTON_NEGATIVE))
    }

    @Test
    fun aBlankChatLineIsNotSent() {
        val (activity, _) = watch()
        // Three spaces count as blank: nothing reaches the server and the input keeps its text.
        page(activity)!!.stream.messageInput.setText("   ")
        page(activity)!!.stream.sendTV.performClick()
        idle(500)
        assertTrue(server.liveChat.streamMessages.isEmpty())
        assertEquals("   ", page(activity)!!.stream.messageInput.text.toString())
    }

    @Test
    fun publicStreamShowsJoinsAndItsChatGoesBothWays() {
        val (activity, streamId) = watch()
        // watch returns only the activity and stream id, so Ann is looked up by name.
        val viewer = server.users.values.first { it.name == "Ann" }
        assertEquals("Sunset shoot", page(activity)!!.stream.title.text.toString())

        // staying on the stream joins it on the socket; the watcher count comes back
        idle(7000)
        // The idle before this lets the page's join go out before the stream's watchers are
        // checked.
        waitUntil { viewer.id in server.liveChat.live[streamId]!!.watchers }
        // With Ann the only watcher, the count read back is 1.
        waitUntil { page(activity)!!.stream.subtitleText.text.toString() == "1" }

        // chat shown, a line sent, cleared, and received back over the socket
        tap(page(activity)!!.itemView, "Chat")
        waitUntil { page(activity)!!.stream.chatLL.visibility == View.VISIBLE }
        page(activity)!!.stream.messageInput.setText("nice light")
        page(activity)!!.stream.sendTV.performClick()
        // Each streamMessages entry is a triple whose third part is the text.
        waitUntil { server.liveChat.streamMessages.any { it.third == "nice light" } }
        waitUntil { page(activity)!!.stream.messageInput.text.isEmpty() }
        // The line is awaited in the chat adapter's list under Ann's name, after the input has
        // cleared.
        waitUntil {
            (page(activity)!!.stream.roomList.adapter as StreamChatAdapter).currentList.any { it.message == "nice light" && it.name == "Ann" }
        }
        // the host's lines follow; the newest line shows at the list's end, in white on the black page
        val olga = server.tokens.entries.first { server.users[it.value]!!.name == "Olga" }.key
        // The host's three lines are posted straight to the server's chat endpoint with Olga's
        // token, so the app only receives them.
        for (line in listOf("hello all", "look left", "golden hour")) OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl + "/stream/v1/chat/message").header("Authorization", "Bearer $olga")
            .post("""{"streamId":"$streamId","message":"$line"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val list = page(activity)!!.stream.roomList
        // Position 3 is the newest of four lines: Ann's one, then the host's three.
        val newest = { list.findViewHolderForAdapterPosition(3) as StreamChatAdapter.MessageViewHolder? }
        // The newest row must lie inside the list, name top included, which shows the list has
        // scrolled to its end.
        waitUntil { newest()?.let { it.itemView.top + it.name.top >= 0 && it.itemView.bottom <= list.height } == true }
        assertEquals("golden hour", newest()!!.message.text.toString())
        // a line lies beside its avatar, so the line before shows whole too, with no drag
        val before = list.findViewHolderForAdapterPosition(2) as StreamChatAdapter.MessageViewHolder
        assertTrue(before.itemView.top >= 0 && before.message.text.toString() == "look left")
        // A luminance above 0.5 is the light half of the range, required of both the message and
        // the name colours.
        assertTrue(Color.luminance(newest()!!.message.currentTextColor) > 0.5f && Color.luminance(newest()!!.name.currentTextColor) > 0.5f)
        // and hidden again
        tap(page(activity)!!.itemView, "Chat")
        waitUntil { page(activity)!!.stream.chatLL.visibility == View.GONE }
    }

    @Test
    fun noRunningStreamsShowsTheEmptyState() {
        server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        openLiveStreams(activity)
        waitUntil { activity.findViewById<View>(R.id.no_streams_info_group)?.visibility == View.VISIBLE }
        // The pager is not visible while the empty state shows.
        assertTrue(activity.findViewById<View>(R.id.view_pager).visibility != View.VISIBLE)
    }

    @Test
    @Config(shadows = [FrameTextureView::class])
    fun theShutterReadsTheFrameCodeAndSendsThePhotoRequest() {
        val (activity, streamId) = watch()
        // A child in playerContainer shows that the page set up its player before the shutter is
        // pressed.
        waitUntil { page(activity)!!.stream.playerContainer.childCount > 0 }
        page(activity)!!.stream.shutterButton.performClick()
        waitUntil { server.liveChat.shotEvents.isNotEmpty() }
        // 12345 is the code FrameTextureView draws, sent back as frameId together with this
        // stream's id.
        assertEquals(listOf(streamId to "12345"), server.liveChat.shotEvents.map { it.streamId to it.frameId })
        // The shot is counted in analytics for its stream
        val events = AnalyticsLogger.analytics.events
        // The event is matched by its content_type and cid parameters, with the list read inside
        // synchronized on events.
        waitUntil { synchronized(events) { events.any { it.second?.getString("content_type") == "TAKE_PICTURE" && it.second?.getString("cid") == streamId } } }
    }

    @Test
    fun swipingToAnotherStreamJoinsItAndLeavesTheLastOne() {
        val (activity, _) = watch(withPetes = true)
        val ann = server.users.values.first { it.name == "Ann" }.id
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // Both Olga's and Pete's streams must be in the pager before swiping.
        waitUntil { pager.adapter!!.itemCount == 2 }
        // The test does not fix which stream comes first, so the shown one is looked up.
        val first = shownStream(activity).id
        idle(7000)
        waitUntil { ann in server.liveChat.live[first]!!.watchers }
        // The fake drag moves 0.6 of the pager's width with a negative offset, which moves toward
        // the next page; endFakeDrag lets it settle.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        // The swipe has settled when scrolling is idle, a holder is bound and it shows a different
        // stream.
        waitUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && page(activity) != null && shownStream(activity).id != first }
        val second = shownStream(activity).id
        idle(7000)
        // Joining the second stream and leaving the first are checked together, after the same
        // idle as the first join.
        waitUntil { ann in server.liveChat.live[second]!!.watchers && ann !in server.liveChat.live[first]!!.watchers }
        // the settled page plays its own stream
        waitUntil { page(activity)!!.stream.playerContainer.childCount > 0 }
        val player = (page(activity)!!.stream.playerContainer.getChildAt(0) as PlayerView).player!!
        // The player must be set to play and loaded with the second stream's own video URL, not
        // the first one's.
        waitUntil { player.playWhenReady && player.currentMediaItem?.localConfiguration?.uri.toString() == server.liveChat.live[second]!!.videoStreamUrl }
    }

    @Test
    fun theSoundTurnsOffAndOnAgain() {
        val (activity, _) = watch()
        waitUntil { page(activity)!!.stream.playerContainer.childCount > 0 }
        val player = (page(activity)!!.stream.playerContainer.getChildAt(0) as PlayerView).player!!
        // The page toggles what it shows: the next tap waits until the page shows the new setting.
        val shown = { ((page(activity)!!.bindingAdapter as ListAdapter<*, *>).currentList.single() as LiveStreamItemUiModel).soundEnabled }
        tap(page(activity)!!.itemView, "Sound")
        // Muted means volume 0f, and the second tap brings it back to 1f.
        waitUntil { player.volume == 0f && !shown() }
        tap(page(activity)!!.itemView, "Sound")
        waitUntil { player.volume == 1f && shown() }
    }

    @Test
    fun aUsersRunningStreamOpensAlone() {
        // The followed streamer's running event on the home list; its details' watch button.
        val (activity, _) = watch(withPetes = true, follows = true) { activity, id ->
            server.broadcast.details[id] = BroadcastRoutes.Details(duration = 60)
            waitUntil { findText(activity.window.decorView, "Sunset shoot") != null }
            clickRow(findText(activity.window.decorView, "Sunset shoot")!!)
            val action = { activity.findViewById<View>(R.id.m_stream_action) }
            // The watch button must be enabled and carry the watch_stream text before it is
            // clicked.
            waitUntil { action()?.isEnabled == true && findText(action(), activity.getString(R.string.watch_stream)) != null }
            action().performClick()
        }
        assertEquals("Sunset shoot", page(activity)!!.stream.title.text.toString())
        // Opened for one user's stream, the pager holds that stream alone, even though Pete's is
        // running too.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }

    @Test
    fun aPrivateStreamIsPolledUntilItEnds() {
        // No tap opens a private stream by its id alone: the event details' watch button names its streamer.
        val (activity, streamId) = watch(withPetes = true, type = "PRIVATE") { activity, id ->
            waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
            // Navigates straight to the streams screen with the PRIVATE type, the stream's id and
            // no user id.
            inner(activity).navigate(ToLiveStreamsFrag(StreamEventType.PRIVATE, streamId = id, userId = null))
        }
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        server.liveChat.finishStream(streamId)
        // After the server ends the stream, idle(10000) leaves time for the next poll before the
        // empty state is expected.
        idle(10000)
        waitUntil { activity.findViewById<View>(R.id.no_streams_info_group)?.visibility == View.VISIBLE }
    }

    @Test
    fun theBackButtonLeavesTheStreams() {
        val (activity, _) = watch()
        waitUntil { page(activity)!!.stream.playerContainer.childCount > 0 }
        val player = (page(activity)!!.stream.playerContainer.getChildAt(0) as PlayerView).player as ExoPlayer
        // The toolbar click is the back action that leaves the streams for homeFrag.
        page(activity)!!.stream.toolbar.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.homeFrag }
        // The streams' player is let go with them: its playback thread ends
        waitUntil { !player.playbackLooper.thread.isAlive }
    }

    @Test
    fun theShutterRestsThreeSecondsAfterAShotEvenWithoutAFrame() {
        val (activity, _) = watch()
        waitUntil { page(activity)!!.stream.playerContainer.childCount > 0 }
        page(activity)!!.stream.shutterButton.performClick()
        // Without FrameTextureView no frame code is read, so no shot event is sent. The button
        // still disables and comes back after idle(3000).
        waitUntil { !page(activity)!!.stream.shutterButton.isEnabled }
        idle(3000)
        waitUntil { page(activity)!!.stream.shutterButton.isEnabled }
        assertTrue(server.liveChat.shotEvents.isEmpty())
    }

    @Test
    fun theOwnerAndThePromoterAvatarsOpenTheirProfiles() {
        val (activity, _) = watch()
        val olga = server.users.values.first { it.name == "Olga" }.id
        // The shared check expects Olga's id as profileId, then goes back to the streams page so
        // the next avatar can be tried.
        fun profileOpened() {
            waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
            assertEquals(olga, inner(activity).currentBackStackEntry!!.arguments!!.getString("profileId"))
            current(activity).requireView().findViewById<View>(R.id.back_iv).performClick()
            waitUntil { inner(activity).currentDestination?.id == R.id.liveStreamsFrag && page(activity) != null }
        }
        // counterText opens the owner's profile.
        page(activity)!!.stream.counterText.performClick()
        profileOpened()
        waitUntil { page(activity)!!.stream.subtitleRecycler.childCount > 0 }
        // The first row of subtitleRecycler also leads to Olga's profile here.
        clickRow(page(activity)!!.stream.subtitleRecycler.getChildAt(0))
        profileOpened()
    }

    @Test
    fun theTitleMenuCopiesTheLinkReportsAndBlocksAndTheStreamLeavesTheList() {
        val (activity, _) = watch(withPetes = true)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        fun shownStream() = shownStream(activity)
        // Each call first waits for any earlier menu to close, then opens the menu from the stream
        // title and returns its view.
        fun menu(): View {
            val frags = current(activity).childFragmentManager
            waitUntil { frags.fragments.none { it is PostMenuFrag } }
            page(activity)!!.stream.title.performClick()
            waitUntil { frags.fragments.any { it is PostMenuFrag && it.view != null } }
            return frags.fragments.first { it is PostMenuFrag }.requireView()
        }
        waitUntil { pager.adapter!!.itemCount == 2 }
        // The stream is captured before the report, since the reported stream leaves the pager
        // afterwards.
        val reported = shownStream()
        menu().findViewById<View>(R.id.postMenuCopyLink).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The copied link carries streamId= followed by the reported stream's id.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("streamId=${reported.id}"))

        menu().findViewById<View>(R.id.postMenuReport).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.reportFrag }
        type(current(activity).requireView(), "Tell us what is wrong", "Not a live shoot")
        // content is the report screen's send control.
        current(activity).requireView().findViewById<View>(R.id.content).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.liveStreamsFrag && page(activity) != null }
        // The reported stream drops out of the pager, leaving one.
        waitUntil { activity.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount == 1 }
        // single also proves that only one report was stored.
        assertEquals(reported.id, server.feed.reports.single().streamId)

        // The owner is read before blocking, since the page goes away afterwards.
        val blocked = shownStream().ownerId
        menu().findViewById<View>(R.id.postMenuBlock).performClick()
        // Blocking the owner of the last stream left empties the pager, so the empty state shows.
        waitUntil { activity.findViewById<View>(R.id.no_streams_info_group)?.visibility == View.VISIBLE }
        assertTrue(server.blocks.any { it.second == blocked })
    }
}

/**
 * The player's picture: no GPU renders the video surface here, so the frame is drawn as the
 * broadcaster sends it, white with frame code 12345 in the bottom row (20 strips, a black strip
 * for a 1 bit, most significant first).
 */
@Implements(TextureView::class)
class FrameTextureView : ShadowView() {
    @Implementation
    protected fun getBitmap(): Bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // 12345 in binary has 14 digits and gains six leading zeros to reach 20, so strips 0 to 5
        // stay white. Each '1' blackens x from strip*20 to strip*20+19 in row 299, the last row;
        // for example strip 6, the first 1 bit, covers x 120 to 139.
        12345.toString(2).padStart(20, '0').forEachIndexed { strip, bit ->
            if (bit == '1') setPixels(IntArray(20) { Color.BLACK }, 0, 20, strip * 20, 299, 20, 1)
        }
    }
}
