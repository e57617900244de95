/*
 * Changes the avatar from the account settings through the system image picker, with the media
 * read permissions granted beforehand. The first test follows a picked file to an upload under the
 * user's avatars key. It also checks that the ads view model was switched off when the picker
 * launched. The second test cancels the pick and checks that no avatar upload appears.
 */
package com.evritro.app.feature_image_picker.presenter.delegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import ads.AdsControlViewModel
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.openAccountSettings
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class ImagePickerJobsTest : JobTest() {

    /**
     * Set by openProfileSettings; the upload check matches keys starting with avatars/ followed by
     * this id.
     */
    private lateinit var userId: String

    private fun openProfileSettings(): MainActivity {
        val (activity, user) = startSignedIn("ivy@example.com", "Ivy")
        userId = user.id
        openAccountSettings(activity)
        return activity
    }

    /** Picking an image also covers the ad suppression: leaving for the system picker turns the next ad off. */
    @Test
    fun anImagePickedAfterTheReadPermissionBecomesTheAvatarAndTurnsTheNextAdOff() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openProfileSettings()
        // The ads view model is found among the activity's view model store entries. single
        // requires exactly one AdsControlViewModel there.
        val ads = activity.viewModelStore.let { store -> store.keys().mapNotNull { store[it] } }.filterIsInstance<AdsControlViewModel>().single()
        assertTrue(ads.adsEnabled.get())
        activity.findViewById<View>(R.id.change_photo_iv).performClick()
        // idle lets the click launch the picker before Robolectric's record of the started
        // activity is read.
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        // The switch is already off once the picker has started, before any result comes back.
        assertFalse(ads.adsEnabled.get())

        // A real 64 by 48 JPEG is written to the cache dir so the app can decode it, and the
        // upload check reads back its width of 64.
        val image = File(app.cacheDir, "avatar.jpg").apply { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { server.uploads.any { (key, bytes) -> key.startsWith("avatars/$userId") && ImageIO.read(bytes.inputStream())?.width == 64 } }
    }

    @Test
    fun aCancelledPickChangesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openProfileSettings()
        activity.findViewById<View>(R.id.change_photo_iv).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        // A cancelled result carries no data; idle(500) gives a stray upload the chance to appear
        // before asserting that none did.
        idle(500)
        assertTrue(server.uploads.keys.none { it.startsWith("avatars/") })
    }
}
