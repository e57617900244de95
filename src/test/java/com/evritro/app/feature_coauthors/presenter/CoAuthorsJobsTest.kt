/*
 * Tests the co-authored photos flow, which starts from a notification. The test server creates
 * Phil's stream "Rooftop" with two posts co-authored by Cora, then signs Cora in. Tapping the
 * notice opens her co-authored streams, and each stream opens its photos. There a post can be
 * accepted, added, removed, or used to open its photographer's profile and its promoters. The
 * screens are checked through the nested nav controller and whichever recycler_view is shown at
 * the time.
 */
package com.evritro.app.feature_coauthors.presenter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import app.gallery.countLayout
import app.gallery.countTv
import app.gallery.mainIv
import app.gallery.titleTv
import app.photos.PhotoCardAdapter
import app.photos.PhotoViewHolder
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_coauthors.presenter.session.CoAuthorsPhotosAdapter
import com.evritro.app.feature_feed.presenter.openNotifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.PhotoMoneyRoutes

class CoAuthorsJobsTest : JobTest() {

    /**
     * Both fields are set by openCoAuthoredStreams; shots keeps the two co-authored posts in
     * creation order.
     */
    private lateinit var stream: PhotoMoneyRoutes.Stream
    private lateinit var shots: List<PhotoMoneyRoutes.CoAuthored>

    /** Signs Cora in, a co-author of two of Phil's posts from "Rooftop", and opens her co-authored streams from the waiting notice. */
    private fun openCoAuthoredStreams(): MainActivity {
        val cora = server.addUser("cora@example.com", "password1", "Cora").first
        val phil = server.addUser("phil@example.com", "password1", "Phil").first
        stream = server.photoMoney.addStream("Rooftop", ownerId = phil.id)
        shots = listOf("First", "Second").map { server.photoMoney.addCoAuthoredPost(stream, phil.id, cora.id, it) }
        signIn("cora@example.com", "password1")
        val activity = launch()
        val notices = openNotifications(activity)
        // Cora's only notice is the co-authorship one.
        waitUntil { notices.childCount == 1 }
        tap(notices.getChildAt(0).findViewById<View>(R.id.notificationActionTv))
        // Waits until the streams list is bound with its card adapter and its first row exists.
        waitUntil { list(activity)?.adapter is PhotoCardAdapter && list(activity)?.findViewHolderForAdapterPosition(0) != null }
        return activity
    }

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * Returns null while the list is missing or hidden, so the waits treat a hidden list as not
     * ready.
     */
    private fun list(activity: MainActivity): RecyclerView? =
        activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.isShown }

    private fun openPhotos(activity: MainActivity) {
        tap(list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        // Two items means both of Cora's co-authored posts on "Rooftop" have loaded.
        waitUntil { inner(activity).currentDestination?.id == R.id.coAuthorsPhotosFrag && (list(activity)?.adapter?.itemCount ?: 0) == 2 }
    }

    /**
     * Casts to the photos screen's holder, so it is valid only on coAuthorsPhotosFrag.
     */
    private fun post(activity: MainActivity, position: Int) =
        list(activity)!!.findViewHolderForAdapterPosition(position) as CoAuthorsPhotosAdapter.PostHolder

    @Test
    fun coAuthoredStreamsAreListedAndOpenTheirPhotos() {
        val activity = openCoAuthoredStreams()
        assertEquals(1, list(activity)!!.adapter!!.itemCount)
        openPhotos(activity)
        assertEquals("Rooftop", activity.findViewById<TextView>(R.id.title_view).text.toString())
        // A stream co-authored meanwhile shows once the list is back on screen.
        server.photoMoney.addCoAuthoredPost(server.photoMoney.addStream("Garden", ownerId = stream.ownerId), stream.ownerId!!, shots[0].coAuthorId, "Third")
        // Tapping image_view goes back to the streams list, which must then load both streams.
        tap(activity.findViewById<View>(R.id.image_view))
        waitUntil { inner(activity).currentDestination?.id == R.id.coAuthorsStreamSessionsFrag && list(activity)?.adapter?.itemCount == 2 }
        // Each row shows its stream's photo count inside a badge of another colour, on its cover and on the screen.
        val rect = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val counts = (0..1).associate { i ->
            list(activity)!!.scrollToPosition(i)
            waitUntil { list(activity)!!.findViewHolderForAdapterPosition(i) != null }
            val row = (list(activity)!!.findViewHolderForAdapterPosition(i) as PhotoViewHolder).binding
            val (badge, cover) = listOf(rect(row.countLayout), rect(row.mainIv))
            // The count must show inside its badge, and the badge inside the cover and above the
            // window's bottom edge, with a fill colour that differs from the count's text colour.
            assertTrue("$badge on $cover", row.countTv.isShown && badge.contains(rect(row.countTv)) && cover.contains(badge) &&
                badge.bottom <= activity.window.decorView.height && (row.countLayout.background as ColorDrawable).color != row.countTv.currentTextColor)
            row.titleTv.text.toString() to row.countTv.text.toString()
        }
        // "Rooftop" holds the two first posts, and "Garden" holds the one added in this test.
        assertEquals(mapOf("Rooftop" to "2", "Garden" to "1"), counts)
    }

    @Test
    fun coAuthoredPhotosAreAcceptedAddedAndRemovedOnTheServer() {
        val activity = openCoAuthoredStreams()
        openPhotos(activity)
        assertEquals("Phil", post(activity, 0).photographerTv.text.toString())

        post(activity, 0).acceptBtn.performClick()
        // Accepting the first post approves exactly one shot on the server and hides its accept
        // button.
        waitUntil { shots.count { it.approved } == 1 && post(activity, 0).acceptBtn.visibility == View.GONE }

        post(activity, 1).addBtn.performClick()
        waitUntil { shots.all { it.approved } && post(activity, 1).addBtn.visibility == View.GONE }
        // Adding the second post also records Cora among the post's co-authors.
        assertTrue(shots[1].coAuthorId in shots[1].post.coAuthors)

        post(activity, 0).removeBtn.performClick()
        // Removing drops one of the two co-authored entries, and the list shrinks to one item.
        waitUntil { server.photoMoney.coAuthored.size == 1 && list(activity)!!.adapter!!.itemCount == 1 }
    }

    @Test
    fun aCoAuthoredPhotoOpensItsPhotographersProfileAndItsPromoters() {
        val activity = openCoAuthoredStreams()
        openPhotos(activity)
        post(activity, 0).photographerTv.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
        // Back returns to the photos screen, whose first row must be bound again before it is
        // used.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.coAuthorsPhotosFrag && list(activity)?.findViewHolderForAdapterPosition(0) != null }
        post(activity, 0).promotersTv.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.promotersListFrag }
    }
}
