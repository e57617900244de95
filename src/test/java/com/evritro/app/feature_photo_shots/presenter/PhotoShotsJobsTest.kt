/*
 * Robolectric tests that drive the photo-shots screens through MainActivity the way a user would.
 * Each test signs in against the stub server and opens the media source from the own profile. From
 * there it walks the remote-galleries tab, the device-gallery tab, the crop editor and the publish
 * screen. Server users and streams, and the MediaStore images for the device tab, are seeded
 * before the screen first loads. One stream is added later and is fetched through a pull to
 * refresh. Private helpers find the shown RecyclerView by its adapter class and read the nested
 * navigation controller, so the asserts check destinations and row views rather than fragment
 * internals.
 */
package com.evritro.app.feature_photo_shots.presenter

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryListAdapter
import app.photo.gallery.PhotoAdapter
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.feature_profile.tap
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import android.content.ContentValues
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Typeface
import android.provider.MediaStore
import app.photo.preview.PhotoPreviewAdapter
import com.canhub.cropper.CropImageView
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.domain.model.Photo
import org.junit.Assert.assertTrue
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import android.content.pm.PackageManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.diff.PhotoSessionAdapter
import app.photo.gallery.downloadCompleteIv
import app.photo.gallery.downloadIv
import app.photo.gallery.mainIv
import app.photo.gallery.progressBar
import com.evritro.app.feature_profile.findText
import android.graphics.Rect
import app.gallery.GalleryViewHolder
import app.gallery.titleTv
import app.gallery.countLayout
import app.gallery.mainIv as coverIv

class PhotoShotsJobsTest : JobTest() {

    /**
     * Grants the three media-read permissions before the activity starts, so the media source
     * opens its tabs without asking; the permission test skips this helper and answers the request
     * itself. After that it signs in, waits for the main destination, taps the profile's add-photo
     * entry and returns once both tabs exist.
     */
    private fun openMediaSource(email: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        signIn(email, "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        openMyProfile(activity).findViewById<View>(R.id.add_photo_tv).performClick()
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 }
        return activity
    }

    /**
     * The controller of the NavHostFragment inside fragment_container; the tests compare its
     * destination with remoteGalleryFrag, editPhotoFrag, publishPhotoFrag and
     * mediaSourceContainerFrag, while nav(activity) is checked only for mainFrag.
     */
    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * Overloads the standard listOf only for calls with an explicit adapter type and a
     * MainActivity, such as listOf<PhotoAdapter>(activity). Calls like listOf(photo) or listOf(a,
     * b) still build plain lists. It returns the first shown RecyclerView, depth first from the
     * content view, whose adapter is an A, or null while none is laid out. That is why every use
     * sits inside waitUntil or follows one with !!.
     */
    private inline fun <reified A> listOf(activity: MainActivity): RecyclerView? =
        activity.findViewById<View>(android.R.id.content).recyclers().firstOrNull { it.isShown && it.adapter is A }

    /**
     * Visits a view before its children; a RecyclerView is itself a ViewGroup, so recyclers nested
     * inside its rows are collected too.
     */
    private fun View.recyclers(): List<RecyclerView> =
        (if (this is RecyclerView) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).recyclers() } else emptyList())

    @Test
    fun mediaSourceShowsTheRemoteAndLocalGalleryTabs() {
        server.addUser("wes@example.com", "password1", "Wes")
        val activity = openMediaSource("wes@example.com")
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The remote tab comes first and the local gallery second, which is why the other tests
        // select index 1 for the device's images.
        assertEquals(
            listOf(activity.getString(R.string.media_source_remote_galleries), activity.getString(R.string.media_source_local_gallery)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil { listOf<GalleryListAdapter>(activity) != null }
    }

    @Test
    fun remoteGalleriesListTheWatchedSessionsAndOpenOnesPhotos() {
        val wes = server.addUser("wes@example.com", "password1", "Wes").first
        // A stream with a tall cover and one whose cover doesn't load; one with a wide cover comes with a pull.
        val concert = server.photoMoney.addStream("Concert", photos = 3).apply { watchers += wes.id }
        // A 270 by 810 cover is three times as tall as wide. The second watched stream gets no
        // upload, so its cover never loads. The unwatched stream must stay out of the list, giving
        // a count of 2.
        server.uploads["shots/${concert.shots[0].id}.jpg"] = jpeg(270, 810)
        server.photoMoney.addStream("Rehearsal", photos = 3).watchers += wes.id
        server.photoMoney.addStream("Unwatched", photos = 1)
        val activity = openMediaSource("wes@example.com")
        waitUntil { listOf<GalleryListAdapter>(activity)?.adapter?.itemCount == 2 }
        // Added after the first load, so only the pull below can bring the count from 2 to 3; its
        // 810 by 270 cover is the wide case.
        val encore = server.photoMoney.addStream("Encore", photos = 3).apply { watchers += wes.id }
        server.uploads["shots/${encore.shots[0].id}.jpg"] = jpeg(810, 270)
        val swipe = listOf<GalleryListAdapter>(activity)!!.parent as SwipeRefreshLayout
        pull(swipe)
        waitUntil { listOf<GalleryListAdapter>(activity)?.adapter?.itemCount == 3 && !swipe.isRefreshing }
        // The rows are as wide as the list and equally high, each cover as wide as its row, whatever the cover.
        val list = listOf<GalleryListAdapter>(activity)!!
        // Scrolls position i into view before asking for its holder, because an off-screen
        // position has no bound holder and yields null.
        val row = { i: Int -> list.scrollToPosition(i); (list.findViewHolderForAdapterPosition(i) as? GalleryViewHolder)?.binding }
        val sizes = (0..2).map { i ->
            waitUntil { row(i)?.let { it.titleTv.text == "Rehearsal" || it.coverIv.drawable != null } == true }
            row(i)!!.let { listOf(it.rootView.width, it.rootView.height, it.coverIv.width) }
        }
        // Each entry is [row width, row height, cover width]. Every entry must equal [list width,
        // first row's height, list width], and the first height must be positive so that zero-size
        // rows cannot pass.
        assertTrue("$sizes", sizes[0][1] > 0 && sizes.all { it == listOf(list.width, sizes[0][1], list.width) })
        // The first row shows no count badge; its title lies right under its cover, inside the row, on the screen.
        waitUntil { row(0) != null }
        val first = row(0)!!
        assertTrue(!first.countLayout.isShown)
        // Turns each view's window position and size into a Rect, so title, cover and row compare
        // in one coordinate space.
        val (title, cover, rowRect) = listOf(first.titleTv, first.coverIv, first.rootView).map { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        // title.top == cover.bottom means there is no gap between cover and title. A bottom at
        // most the decor view's height keeps the title within the window.
        assertTrue("$title under $cover in $rowRect", title.top == cover.bottom && rowRect.contains(title) && title.bottom <= activity.window.decorView.height)
        tap(first.rootView)
        waitUntil { inner(activity).currentDestination?.id == R.id.remoteGalleryFrag }
        // Both the count and a bound first holder are needed, because that holder is cast and read
        // right after.
        waitUntil { listOf<PhotoAdapter>(activity)?.adapter?.itemCount == 3 && listOf<PhotoAdapter>(activity)!!.findViewHolderForAdapterPosition(0) != null }
        // A stream photo not yet downloaded shows "Download" alone of the download states
        val card = (listOf<PhotoAdapter>(activity)!!.findViewHolderForAdapterPosition(0) as app.photo.gallery.PhotoViewHolder).binding
        // The order is download, downloaded, spinner; only the first may be shown.
        assertEquals(listOf(true, false, false), listOf(card.downloadIv, card.downloadCompleteIv, card.progressBar).map { it.isShown })
        assertTrue(findText(card.rootView, "Download")!!.width > 0)
    }

    /**
     * Encodes a blank ARGB bitmap of the given size as JPEG at quality 90; only the dimensions
     * matter to the tests.
     */
    private fun jpeg(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /**
     * An image in the device's MediaStore (Robolectric's provider), last modified at [modified] seconds; its
     * bytes are served by the resolver's shadow.
     */
    private fun addDeviceImage(name: String, modified: Long, width: Int = 40, height: Int = 30): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_MODIFIED, modified)
        }
        // The returned Uri is what the tests later compare against the local gallery's
        // currentList.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val jpeg = jpeg(width, height)
        // The supplier builds a new stream over the same bytes on every open, so repeated reads
        // each get the full image.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(jpeg) }
        return uri
    }

    /** The local gallery lists the device's images newest first; a tap on the newest copies it and opens the editor. */
    private fun openEditorOnADevicePhoto(): MainActivity {
        server.addUser("wes@example.com", "password1", "Wes")
        // The older image is tall (30 by 90) and the newer one wide (40 by 30 defaults). Newer has
        // modified 2000 against 1000, so newest first puts it at position 0 even though it was
        // inserted second.
        addDeviceImage("older.jpg", 1_000, 30, 90)
        val newer = addDeviceImage("newer.jpg", 2_000)
        val activity = openMediaSource("wes@example.com")
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Yields null until the holder at i is laid out or while the local list is not shown, so
        // it is read only inside or after waitUntil.
        val card = { i: Int -> listOf<PhotoPreviewAdapter>(activity)?.findViewHolderForAdapterPosition(i) as? app.photo.preview.PhotoViewHolder }
        waitUntil { card(0)?.binding?.mainIv?.drawable != null && card(1)?.binding?.mainIv?.drawable != null }
        // A wide and a tall photo, side by side: the cards are equally high and each photo fills its card.
        val sizes = (0..1).flatMap { i -> listOf(card(i)!!.itemView, card(i)!!.binding.mainIv).map { it.width to it.height } }
        assertTrue("$sizes", sizes[0].second > 0 && sizes.all { it == sizes[0] })
        assertEquals(newer, (listOf<PhotoPreviewAdapter>(activity)!!.adapter as PhotoPreviewAdapter).currentList.first())
        listOf<PhotoPreviewAdapter>(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.editPhotoFrag }
        return activity
    }

    @Test
    fun theDevicesGalleryStillListsItsPhotosWhenTheScreenTurns() {
        server.addUser("wes@example.com", "password1", "Wes")
        val photo = addDeviceImage("only.jpg", 1_000)
        val activity = openMediaSource("wes@example.com")
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitUntil { listOf<PhotoPreviewAdapter>(activity)?.adapter?.itemCount == 1 }
        // The system makes the screen anew, and the gallery page by its class alone
        val turned = controller!!.recreate().get()
        // listOf(photo) here is the standard one-element list, so the rebuilt page must hold
        // exactly the one inserted Uri.
        waitUntil { (listOf<PhotoPreviewAdapter>(turned)?.adapter as PhotoPreviewAdapter?)?.currentList == listOf(photo) }
    }

    @Test
    fun aDevicePhotoOpensInTheEditorAndCancelGoesBack() {
        val activity = openEditorOnADevicePhoto()
        // The editor's Photo argument carries originalPhotoUrl as a file path; a non-empty file
        // there shows the device image was copied.
        val photo = inner(activity).currentBackStackEntry!!.arguments!!.getParcelable<Photo>("photo")!!
        assertTrue(File(photo.originalPhotoUrl).length() > 0)
        // Cancel returns to the media source container, not to the main screen.
        activity.findViewById<View>(R.id.btn_cancel_download).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.mediaSourceContainerFrag }
    }

    @Test
    fun theEditorRotatesCropsAtThePickedRatioAndHandsTheImageToPublish() {
        val activity = openEditorOnADevicePhoto()
        val cropper = activity.findViewById<CropImageView>(R.id.crop_image_view)
        // wholeImageRect stays null until the cropper holds an image, and the ratio and rotation
        // checks need one.
        waitUntil { cropper.wholeImageRect != null }
        // Before any tap, the tab shown as picked is the ratio the crop frame uses: 4:5.
        assertEquals(listOf(false, true, false, false), listOf(R.id.btn_crop_ratio1x1, R.id.btn_crop_ratio4x5, R.id.btn_crop_ratio16x9, R.id.btn_crop_ratio9x16)
            .map { activity.findViewById<TextView>(it).typeface?.style == Typeface.BOLD })
        // Right then left takes the rotation from 0 to 90 and back to 0, so each tap turns
        // relative to the current angle.
        activity.findViewById<View>(R.id.iv_crop_rotate_right).performClick()
        assertEquals(90, cropper.rotatedDegrees)
        activity.findViewById<View>(R.id.iv_crop_rotate_left).performClick()
        assertEquals(0, cropper.rotatedDegrees)
        activity.findViewById<View>(R.id.btn_crop_ratio16x9).performClick()
        waitUntil { cropper.aspectRatio.first == 16 && cropper.aspectRatio.second == 9 }

        // header_item is the editor's next action. The publish destination receives the picked
        // ratio as a serializable enum and the cropped image as a file path.
        activity.findViewById<View>(R.id.header_item).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.publishPhotoFrag }
        val args = inner(activity).currentBackStackEntry!!.arguments!!
        assertEquals(PostPhotoAspectRatio.RATIO_16_9, args.getSerializable("photoAspectRatio"))
        assertTrue(File(args.getString("path")!!).length() > 0)
    }

    @Test
    fun aDevicePhotoGetsItsEventPickedFromTheWatchedStreamsOnPublish() {
        val activity = openEditorOnADevicePhoto()
        // Added after the editor opened, so the stream can only reach the search when that list
        // loads. single() holds because this test creates one user.
        server.photoMoney.addStream("Concert", photos = 1).watchers += server.users.values.single().id
        waitUntil { activity.findViewById<CropImageView>(R.id.crop_image_view).wholeImageRect != null }
        activity.findViewById<View>(R.id.header_item).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.publishPhotoFrag }

        // No session came with a device photo, so the event cover opens the search.
        tap(activity.window.decorView, "Choose")
        // The search lists the watched sessions; its first row is the stream added above.
        waitUntil { listOf<PhotoSessionAdapter>(activity)?.findViewHolderForAdapterPosition(0) != null }
        listOf<PhotoSessionAdapter>(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking returns to the publish screen, whose subtitle then shows the chosen stream's
        // title.
        waitUntil { inner(activity).currentDestination?.id == R.id.publishPhotoFrag && activity.findViewById<TextView>(R.id.subtitle_view)?.text.toString() == "Concert" }
    }

    @Test
    fun theReadImagesPermissionIsAskedAndOnceGrantedTheDevicesImagesShow() {
        // Unlike openMediaSource, nothing is granted up front, so opening the media source must
        // request permission first.
        server.addUser("wes@example.com", "password1", "Wes")
        addDeviceImage("only.jpg", 1_000)
        signIn("wes@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        openMyProfile(activity).findViewById<View>(R.id.add_photo_tv).performClick()
        // lastRequestedPermission is the activity shadow's record of a request; it stays null
        // until the app asks.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        // The user allows it in the system's dialog.
        val asked = shadowOf(activity).lastRequestedPermission
        // Grants exactly what was asked, then delivers PERMISSION_GRANTED for each requested
        // entry, with the array sized to the request, as the system would after the user allows.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitUntil { listOf<PhotoPreviewAdapter>(activity)?.adapter?.itemCount == 1 && listOf<PhotoPreviewAdapter>(activity)!!.findViewHolderForAdapterPosition(0) != null }
        // A device photo shows none of the download states: no "Download", "Downloaded" or spinner
        val card = (listOf<PhotoPreviewAdapter>(activity)!!.findViewHolderForAdapterPosition(0) as app.photo.preview.PhotoViewHolder).binding
        assertEquals(listOf(false, false, false), listOf(card.downloadIv, card.downloadCompleteIv, card.progressBar).map { it.isShown })
    }
}
