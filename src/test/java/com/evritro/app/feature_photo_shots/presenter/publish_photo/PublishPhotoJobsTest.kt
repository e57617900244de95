package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.photo.edit.ToPublishPhotoFragArgs
import java.io.File

class PublishPhotoJobsTest : JobTest() {

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    private fun View.chips(): List<Chip> =
        (if (this is Chip) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).chips() } else emptyList())

    /** Opens the publish screen as the editor's "next" does: the cropped image in the cache and the stream it came from. */
    private fun openPublish(): Pair<MainActivity, String> {
        val pia = server.addUser("pia@example.com", "password1", "Pia").first
        val stream = server.photoMoney.addStream("Concert", photos = 1).apply { watchers += pia.id }
        signIn("pia@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        val cropped = File(app.cacheDir, "cropped.jpg").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        val session = PhotoSession(stream.id, null, stream.category, emptyList(), stream.location, emptyList(), stream.startAt, stream.title, EventPromoters(null, emptyList()))
        inner(activity).navigate(ToPublishPhotoFragArgs(cropped.absolutePath, PostPhotoAspectRatio.RATIO_4_5, session))
        waitUntil { activity.findViewById<View>(R.id.categories_view)?.chips()?.isNotEmpty() == true }
        return activity to stream.id
    }

    @Test
    fun aPhotoIsUploadedAndPublishedToTheFeed() {
        val (activity, streamId) = openPublish()
        activity.findViewById<EditText>(R.id.description_et).setText("Encore!")
        // The stream's category comes chosen; the user adds one more.
        val fashion = { activity.findViewById<View>(R.id.categories_view).chips().first { it.text.toString().equals("Fashion", ignoreCase = true) } }
        fashion().performClick()
        idle()
        assertTrue(fashion().isChecked)
        val publish = activity.findViewById<View>(R.id.header_binding)
        waitUntil { publish.isEnabled }
        publish.performClick()
        waitUntil { server.photoMoney.posts.isNotEmpty() }
        val post = server.photoMoney.posts.single()
        assertEquals("Encore!", post["description"])
        assertEquals(streamId, post["streamId"])
        assertEquals(2, (post["category"] as List<*>).size)
        assertEquals("Portrait", (post["category"] as List<*>).first())
        assertEquals(32, server.uploads["feed/${post["id"]}.jpg"]?.size)
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
    }

    @Test
    fun aBlankDescriptionKeepsPublishOff() {
        val (activity, _) = openPublish()
        activity.findViewById<EditText>(R.id.description_et).setText("   ")
        idle()
        assertEquals(false, activity.findViewById<View>(R.id.header_binding).isEnabled)
        assertEquals(emptyList<Any>(), server.photoMoney.posts)
    }
}
