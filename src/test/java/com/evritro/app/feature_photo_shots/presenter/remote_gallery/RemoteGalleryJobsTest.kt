/*
 * Robolectric tests of a remote stream's photo grid: card layout, the Download badge, downloads
 * through the platform DownloadManager, pull to refresh and the editor's own download control.
 * openGallery seeds a watched stream of two shots and runs a per-test setUp before sign-in. It
 * then opens the stream's gallery from the media source's first row. The stream field is set there
 * and read by setUp and the asserts. Downloads are followed through the shadowed DownloadManager's
 * requests and the Koin-held PhotoDownloadManager's in-progress list.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_gallery

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.GalleryListAdapter
import app.photo.gallery.PhotoAdapter
import app.photo.gallery.PhotoViewHolder
import app.photo.gallery.downloadIv
import app.photo.gallery.mainIv
import app.photo.gallery.progressBar
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import android.content.ContentValues
import android.provider.MediaStore
import app.photo.gallery.downloadCompleteIv
import com.evritro.app.feature_photo_shots.presenter.dialog.ReDownloadConfirmationDialogFrag
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoFrag
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoMoneyRoutes

class RemoteGalleryJobsTest : JobTest() {

    /**
     * Set by openGallery before setUp runs, so setUp lambdas can add shots or device rows for it;
     * reading it before openGallery throws.
     */
    private lateinit var stream: PhotoMoneyRoutes.Stream

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * First shown RecyclerView, depth first from the content view, whose adapter is an A; null
     * while none is laid out.
     */
    private inline fun <reified A> list(activity: MainActivity): RecyclerView? =
        activity.findViewById<View>(android.R.id.content).recyclers().firstOrNull { it.isShown && it.adapter is A }

    private fun View.recyclers(): List<RecyclerView> =
        (if (this is RecyclerView) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).recyclers() } else emptyList())

    /**
     * null until the holder at that position is bound, or if it is not a PhotoViewHolder.
     */
    private fun photo(activity: MainActivity, position: Int): PhotoViewHolder? =
        list<PhotoAdapter>(activity)?.findViewHolderForAdapterPosition(position) as? PhotoViewHolder

    /** Opens the gallery of a watched stream with two photos, as the user does from the media source's first tab. */
    private fun openGallery(setUp: () -> Unit = {}): MainActivity {
        // Granted before launch so the media source opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val gil = server.addUser("gil@example.com", "password1", "Gil").first
        stream = server.photoMoney.addStream("Concert", photos = 2).apply { watchers += gil.id }
        // setUp runs after the stream exists but before sign-in and launch, so its shots and
        // MediaStore rows are in place for the first load.
        setUp()
        signIn("gil@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        openMyProfile(activity).findViewById<View>(R.id.add_photo_tv).performClick()
        waitUntil { list<GalleryListAdapter>(activity)?.findViewHolderForAdapterPosition(0) != null }
        list<GalleryListAdapter>(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A bound second holder means both seeded photos are shown.
        waitUntil { photo(activity, 1) != null }
        return activity
    }

    private fun jpeg(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /**
     * Window coordinates, so card, preview and badge rects compare in one space.
     */
    private fun rect(view: View): Rect =
        IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    @Test
    fun aPhotoIsDownloadedThroughTheDownloadManagerAndATapOpensTheEditor() {
        // A tall photo, one whose preview doesn't load, and a wide one, in one row.
        val activity = openGallery {
            // A third shot makes three. Shot 0 is tall (300 by 480), shot 1 gets no upload so its
            // preview never loads, and shot 2 is wide (480 by 200).
            server.photoMoney.addShot(stream)
            server.uploads["shots/${stream.shots[0].id}.jpg"] = jpeg(300, 480)
            server.uploads["shots/${stream.shots[2].id}.jpg"] = jpeg(480, 200)
        }
        // Only shots 0 and 2 can get a drawable; waiting on shot 1 would never end.
        waitUntil { listOf(0, 2).all { photo(activity, it)?.binding?.mainIv?.drawable != null } }
        val cards = (0..2).map { rect(photo(activity, it)!!.itemView) }
        // A single distinct top-bottom pair means all three cards lie in one row.
        assertEquals(1, cards.map { it.top to it.bottom }.toSet().size)
        assertTrue(cards[0].width() > 0 && cards.all { it.width() == cards[0].width() && it.height() == cards[0].height() })
        for (i in 0..2) with(photo(activity, i)!!.binding) {
            // The photo fills its card, and "Download" lies on the photo's top-end corner.
            val preview = rect(mainIv)
            assertEquals(cards[i], preview)
            val badge = rect(findText(rootView, "Download")!!)
            // Equal tops and right edges put the badge in the preview's top-right corner, and
            // contains keeps it wholly on the photo.
            assertTrue("$badge on $preview", preview.contains(badge) && badge.top == preview.top && badge.right == preview.right)
        }
        // The shadow records each enqueued request, so requestCount and getRequest show what the
        // app asked for.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(View.VISIBLE, photo(activity, 0)!!.binding.downloadIv.visibility)

        // A finger on the card's "Download" starts the download, and doesn't open the editor.
        tap(findText(photo(activity, 0)!!.itemView, "Download")!!)
        waitUntil { downloads.requestCount == 1 && photo(activity, 0)!!.binding.progressBar.visibility == View.VISIBLE }
        // The single in-progress entry of the app's PhotoDownloadManager carries the
        // DownloadManager id used below.
        val id = koin<PhotoDownloadManager>().downloadsInProgress.value.single().downloadId
        assertEquals(stream.shots[0].originalPhotoUrl, shadowOf(downloads.getRequest(id)).uri.toString())

        // Broadcasting completion for that id, as the platform would, must empty the in-progress
        // list without leaving the gallery.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { koin<PhotoDownloadManager>().downloadsInProgress.value.isEmpty() }
        assertEquals(R.id.remoteGalleryFrag, inner(activity).currentDestination?.id)

        // A finger on the middle of the card whose preview didn't load opens the editor.
        tap(photo(activity, 1)!!.itemView)
        waitUntil { inner(activity).currentDestination?.id == R.id.editPhotoFrag }
    }

    @Test
    fun pullToRefreshReloadsTheSessionsPhotos() {
        val activity = openGallery()
        // Added after the first load, so the count reaches 3 only through the refresh.
        server.photoMoney.addShot(stream)
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull(swipe)
        waitUntil { list<PhotoAdapter>(activity)?.adapter?.itemCount == 3 && !swipe.isRefreshing }
        assertTrue(inner(activity).currentDestination?.id == R.id.remoteGalleryFrag)
        // back_button leaves the gallery for the media source container.
        activity.findViewById<View>(R.id.back_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.mediaSourceContainerFrag }
    }

    @Test
    fun theEditorShowsARemotePhotoAsRemoteAndDownloadsIt() {
        // Saved on the device is only a photo whose id starts with the first photo's id.
        val activity = openGallery {
            // The saved name is the first shot's file name with an extra 0 before .jpg. The editor
            // must still offer Download, so such a near match does not count as downloaded.
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "EvriTroPhoto_${stream.id}_${stream.shots[0].id}0.jpg")
            })
        }
        photo(activity, 0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.editPhotoFrag }
        // Reads the nav host's primary navigation fragment, so this yields null while another
        // destination is on top.
        val editor = { (activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as? EditPhotoFrag)?.view }
        // A visible download_iv means the editor treats the shot as not yet on the device.
        waitUntil { editor()?.findViewById<View>(R.id.download_iv)?.visibility == View.VISIBLE }

        editor()!!.findViewById<View>(R.id.download_iv).performClick()
        waitUntil { editor()!!.findViewById<View>(R.id.progress_bar).visibility == View.VISIBLE }
        // INVISIBLE, not GONE, so the icon keeps its place in the layout while the spinner shows.
        assertEquals(View.INVISIBLE, editor()!!.findViewById<View>(R.id.download_iv).visibility)
        // The in-progress entry names the shot through its file metadata's photoId.
        assertEquals(stream.shots[0].id, koin<PhotoDownloadManager>().downloadsInProgress.value.single().photoFileMetadata.photoId)
    }

    @Test
    fun aDownloadedPhotoAsksFirstAndOnlyAConfirmDownloadsItAgain() {
        // The first photo is already on the device, under the name the app saves it with.
        val activity = openGallery {
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "EvriTroPhoto_${stream.id}_${stream.shots[0].id}.jpg")
            })
        }
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The exact saved name is enough to mark the shot as downloaded.
        waitUntil { photo(activity, 0)!!.binding.downloadCompleteIv.visibility == View.VISIBLE }
        // The dialog fragment is looked up among the nav host's children; it yields null before
        // the dialog is shown and after it is dismissed.
        val dialog = { activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>()
            .childFragmentManager.fragments.filterIsInstance<ReDownloadConfirmationDialogFrag>().singleOrNull()?.dialog }

        tap(findText(photo(activity, 0)!!.itemView, "Downloaded")!!)
        waitUntil { dialog() != null }
        assertTrue(findText(dialog()!!.window!!.decorView, "Download this photo again?") != null)
        dialog()!!.findViewById<View>(R.id.cancel_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.remoteGalleryFrag && dialog() == null }
        // Cancel must leave the DownloadManager without any request.
        assertEquals(0, downloads.requestCount)

        tap(findText(photo(activity, 0)!!.itemView, "Downloaded")!!)
        waitUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.confirm_button).performClick()
        // Only confirming enqueues the download again, one request in all.
        waitUntil { downloads.requestCount == 1 }
    }
}
