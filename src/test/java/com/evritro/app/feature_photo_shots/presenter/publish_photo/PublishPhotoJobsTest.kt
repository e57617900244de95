/*
 * Robolectric tests of the publish screen, reached as a user gets there: a watched stream's
 * gallery, one of its photos, then the crop editor's next action. openPublish seeds a stream owned
 * by one user and watched by the signed-in one, so the screen starts with the owner's name, the
 * stream title and a preselected category. The tests fill the form, press the publish view and
 * read the post, its categories and the uploaded bytes back from the stub server. A blank
 * description must keep publish disabled and post nothing.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.feature_profile.tap
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryListAdapter
import app.photo.gallery.PhotoAdapter
import com.canhub.cropper.CropImageView
import org.robolectric.Shadows.shadowOf
import java.io.File

class PublishPhotoJobsTest : JobTest() {

    /**
     * The nested controller under fragment_container; its current back stack entry holds the
     * publish arguments, among them the cropped file's path.
     */
    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * Collects chips depth first from this view down, so the category chips are found whatever
     * layouts wrap them.
     */
    private fun View.chips(): List<Chip> =
        (if (this is Chip) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).chips() } else emptyList())

    /** Opens the publish screen as a user does: a photo of a watched stream's gallery, through the editor's "next". */
    private fun openPublish(): Pair<MainActivity, String> {
        // Granted before launch so the media source opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val pia = server.addUser("pia@example.com", "password1", "Pia").first
        val leo = server.addUser("leo@example.com", "password1", "Leo").first
        // The second user's id goes in with the stream, and the first user watches it; the publish
        // test expects that second user's name in the caption.
        val stream = server.photoMoney.addStream("Concert", leo.id, photos = 1).apply { watchers += pia.id }
        signIn("pia@example.com", "password1")
        val activity = launch()
        openMyProfile(activity).findViewById<View>(R.id.add_photo_tv).performClick()
        // The first row of the shown list of that kind: the watched sessions, then the session's photos.
        val row = { kind: Class<*> -> activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { kind.isInstance(it.adapter) }?.findViewHolderForAdapterPosition(0)?.itemView }
        waitUntil { row(GalleryListAdapter::class.java) != null }
        row(GalleryListAdapter::class.java)!!.performClick()
        waitUntil { row(PhotoAdapter::class.java) != null }
        row(PhotoAdapter::class.java)!!.performClick()
        waitUntil { activity.findViewById<CropImageView>(R.id.crop_image_view)?.wholeImageRect != null }
        activity.findViewById<View>(R.id.header_item).performClick()
        // Non-empty category chips are the sign that the publish screen has loaded.
        waitUntil { activity.findViewById<View>(R.id.categories_view)?.chips()?.isNotEmpty() == true }
        return activity to stream.id
    }

    @Test
    fun aPhotoIsUploadedAndPublishedToTheFeed() {
        val (activity, streamId) = openPublish()
        // The fab hides with the bottom bar; the session's promoters and its event's title stand in their slots
        assertFalse(activity.findViewById<View>(R.id.fab).isShown)
        assertEquals("Leo", activity.findViewById<TextView>(R.id.caption_view).text.toString())
        assertEquals("Concert", activity.findViewById<TextView>(R.id.subtitle_view).text.toString())
        activity.findViewById<EditText>(R.id.description_et).setText("Encore!")
        // The stream's category comes chosen; the user adds one more, shares on the feed and marks it sensitive.
        val root = activity.window.decorView
        tap(root, "fashion")
        // One tap checks fashion, alongside the stream's category that comes already chosen.
        assertTrue(activity.findViewById<View>(R.id.categories_view).chips().first { it.text.toString() == "fashion" }.isChecked)
        // tap returns the tapped view, which must read as checked afterwards.
        assertTrue((tap(root, "Share on feed") as Checkable).isChecked)
        tap(root, "Sensitive content")
        val publish = activity.findViewById<View>(R.id.header_binding)
        waitUntil { publish.isEnabled }
        // Read before publishing, while the publish entry is still current; afterwards the app
        // navigates to the profile.
        val cropped = File(inner(activity).currentBackStackEntry!!.arguments!!.getString("path")!!).length().toInt()
        publish.performClick()
        waitUntil { server.feed.posts.isNotEmpty() }
        val post = server.feed.posts.single()
        assertEquals("Encore!", post.description)
        assertEquals(streamId, post.streamId)
        // Two categories: the preselected one first, then the added fashion.
        assertEquals(2, post.categories.size)
        assertEquals("Portrait", post.categories.first())
        assertTrue(post.notSafeContent)
        // The upload stored under the post's id must have the same byte count as the cropped file.
        assertEquals(cropped, server.uploads["feed/${post.id}.jpg"]?.size)
        // It ends on the own profile, whose gallery lists the published photo
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag && current(activity).view != null }
        val profile = current(activity)
        waitUntil { profile.requireView().findViewById<TextView>(R.id.name_tv).text.toString() == "Pia" }
        waitUntil {
            // The gallery page is found by class name among the profile's child fragments, and
            // only one with a view counts; one item means the new post is listed.
            profile.childFragmentManager.fragments.filter { it.javaClass.simpleName == "ProfileGalleryFrag" && it.view != null }
                .any { it.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        }
    }

    @Test
    fun aBlankDescriptionKeepsPublishOff() {
        val (activity, _) = openPublish()
        activity.findViewById<EditText>(R.id.description_et).setText("   ")
        // idle lets queued work run, so the enabled state is read after the text change has taken
        // effect.
        idle()
        assertEquals(false, activity.findViewById<View>(R.id.header_binding).isEnabled)
        assertEquals(emptyList<Any>(), server.feed.posts)
    }
}
