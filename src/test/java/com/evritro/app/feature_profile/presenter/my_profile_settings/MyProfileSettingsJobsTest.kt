/*
 * Exercises the account settings screen opened from the own profile's menu. It covers editing and
 * saving fields, a rejected Instagram link, deleting the account through its confirmation,
 * uploading a picked avatar, logging out, and the country note and selector. Each test signs in
 * fresh and waits for the current name to show, so loading has finished. It then acts through
 * visible words and field labels. It checks the result on the test server, on the navigation
 * destination or on the activity's next started intent.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findField
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openAccountSettings
import com.evritro.app.feature_model_release.presenter.dialogs.LocationDescriptionBottomSheet
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class MyProfileSettingsJobsTest : JobTest() {

    @Test
    fun editedFieldsAreSavedToTheServer() {
        val (activity, me) = startSignedIn(name = "Mia")
        val root = openAccountSettings(activity)
        // Seeing the current name means the screen has loaded the user before anything is checked
        // or typed.
        waitUntil { findText(root, "Mia") != null }
        // Each field shows its label, each control its word
        listOf("Back", "Edit photo", "Log out", "Delete my data").forEach { assertNotNull(it, findText(root, it)) }
        assertNotNull(findField(root, app.getString(R.string.tiktok)))
        // The user name shows read-only: a finger on it gives no cursor, as nothing saves a new one
        val userName = findField(root, "Enter your login")!!
        assertEquals("mia", userName.text.toString())
        tap(userName)
        // Both must hold after a finger-like tap: the field stays disabled and takes no focus.
        assertTrue(!userName.hasFocus() && !userName.isEnabled)
        type(root, "Enter your name", "Mia Lane")
        type(root, "Short bio", "Street photographer")
        type(root, "Website", "https://mia.example.com")
        tap(root, "Save")
        // The name change is the signal that the save reached the server, so the other fields are
        // read after it.
        waitUntil { server.users[me.id]!!.name == "Mia Lane" }
        assertEquals("Street photographer", server.users[me.id]!!.extra.get("shortBio").asString)
        assertEquals("https://mia.example.com", server.users[me.id]!!.extra.get("personalSiteLink").asString)
        // The own profile takes the settings' place, with the saved name
        waitUntil { shown(activity) is MainFrag && inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        waitUntil { current(activity).view?.findViewById<TextView>(R.id.name_tv)?.text.toString() == "Mia Lane" }
    }

    @Test
    fun badInstagramLinkLandsOnItsFieldAndNothingIsSaved() {
        val (activity, me) = startSignedIn(name = "Mia")
        val root = openAccountSettings(activity)
        waitUntil { findText(root, "Mia") != null }
        type(root, "Enter your name", "Mia Lane")
        type(root, app.getString(R.string.custom_link_instagram), "not a link")
        tap(root, "Save")
        // An error set on the Instagram input layout is the sign that the check rejected the text.
        waitUntil { root.findViewById<TextInputLayout>(R.id.input_instagram).error != null }
        assertEquals("Mia", server.users[me.id]!!.name)
        // Back leaves the settings for the own profile
        tap(root, "Back")
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
    }

    @Test
    fun deleteAccountConfirmedRemovesItAndReturnsToOnboarding() {
        val (activity, me) = startSignedIn()
        val root = openAccountSettings(activity)
        val settings = current(activity)
        waitUntil { findText(root, "Me") != null }
        // Returns the first dialog fragment under the settings, or null once it has been dismissed
        // and removed.
        val dialog = { settings.childFragmentManager.fragments.firstOrNull { it is DialogFragment } as DialogFragment? }
        // Cancel closes the confirmation and keeps the account
        tap(root, "Delete my data")
        waitUntil { dialog()?.dialog?.isShowing == true }
        tap(dialog()!!.requireDialog().window!!.decorView, "Cancel")
        // Waiting for null, rather than for a hidden dialog, makes sure the fragment is gone
        // before the next one is opened.
        waitUntil { dialog() == null }
        tap(root, "Delete account")
        waitUntil { dialog()?.dialog?.isShowing == true }
        tap(dialog()!!.requireDialog().window!!.decorView, "Delete")
        // The user record disappearing from the server shows that the confirmed deletion went
        // through.
        waitUntil { !server.users.containsKey(me.id) }
        waitUntil { nav(activity).currentDestination?.id == R.id.onboardingFrag }
        assertNotNull(activity)
    }

    @Test
    fun pickedAvatarIsUploadedThenSavedWithTheProfile() {
        // Both the newer media permissions and the older storage one are granted, so whichever the
        // app checks on this SDK is already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (activity, me) = startSignedIn()
        val root = openAccountSettings(activity)
        waitUntil { findText(root, "Me") != null }
        tap(root, "Edit photo")
        // Running pending work lets the tap start the picker before the shadow is asked for it.
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A 2400 by 1600 RGB JPEG is written to the cache to serve as the picked picture.
        val image = File(app.cacheDir, "avatar.jpg").apply { ImageIO.write(BufferedImage(2400, 1600, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        // The picker's result, carrying the file's URI, is delivered directly to the activity.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { server.uploads.keys.any { it.startsWith("avatars/${me.id}") } }
        // Loading ends once the uploaded picture is the bio's avatar; saving then stores it
        waitUntil { root.findViewById<View>(R.id.change_photo_iv).isEnabled }
        tap(root, "Save")
        waitUntil { server.users[me.id]!!.avatar != null }
        val key = server.uploads.keys.first { it.startsWith("avatars/${me.id}") }
        // The saved avatar ends with the upload key, which ties the profile to that exact upload.
        assertTrue(server.users[me.id]!!.avatar!!.endsWith(key))
        // The picked picture goes up scaled down to at most 1080 pixels a side
        val uploaded = ImageIO.read(server.uploads[key]!!.inputStream())
        // The 2400 by 1600 source comes back as 600 by 400, a quarter of each side with the 3:2
        // ratio kept.
        assertEquals(listOf(600, 400), listOf(uploaded.width, uploaded.height))
    }

    @Test
    fun logoutEndsTheSessionAndStartsTheAppAgain() {
        val (activity, me) = startSignedIn()
        val root = openAccountSettings(activity)
        waitUntil { findText(root, "Me") != null }
        tap(root, "Log out")
        waitUntil { activity.isFinishing }
        // No remaining token on the server maps to this user.
        assertTrue(me.id !in server.tokens.values)
        // The activity started next must have the app's launcher component, which means a fresh
        // start of the app.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun theCountryNoteOpensTheLocationSheetWhichCancelCloses() {
        val (activity, _) = startSignedIn()
        val root = openAccountSettings(activity)
        root.findViewById<View>(R.id.location_info_tv).performClick()
        val settings = current(activity)
        // Looks up the location sheet among the settings' child fragments on each call, and
        // returns null once it is removed.
        val sheet = { settings.childFragmentManager.fragments.filterIsInstance<LocationDescriptionBottomSheet>().firstOrNull() }
        waitUntil { sheet()?.dialog?.isShowing == true }
        sheet()!!.requireDialog().findViewById<View>(R.id.cancel_button).performClick()
        waitUntil { sheet() == null }
        // One tap on the country field opens the country selector
        waitUntil { findText(root, "Me") != null }
        tap(root.findViewById(R.id.country_et))
        waitUntil { inner(activity).currentDestination?.id == R.id.countriesSelectorFrag }
    }
}
