/*
 * Drives the content-settings screen end to end. It seeds the stored permission as true, signs in,
 * opens the own profile's menu and then its content settings, and checks that the switch comes up
 * on. It then turns the switch off and leaves the screen. Last, it reads both the test server's
 * user record and the shared preferences to confirm the off choice reached each.
 */
package com.evritro.app.feature_profile.presenter.content_settings

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuFrag
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ContentSettingsJobsTest : JobTest() {

    @Test
    fun theSwitchStartsFromTheProfilesSettingAndTheChoiceIsSavedToTheServerAndToUserPrefs() {
        val prefs = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the seeded true is stored before the app starts
        // reading it.
        prefs.edit().putBoolean("notSafeContentAllowed", true).commit()
        val (activity, me) = startSignedIn()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag && current(activity).view?.findViewById<View>(R.id.settings_btn) != null }
        val profile = current(activity)
        profile.requireView().findViewById<View>(R.id.settings_btn).performClick()
        waitUntil { profile.childFragmentManager.fragments.any { it is MyProfileMenuFrag } }
        (profile.childFragmentManager.fragments.first { it is MyProfileMenuFrag } as DialogFragment)
            .requireDialog().findViewById<View>(R.id.content_settings).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.contentSettingsFrag }
        val root = current(activity).requireView()
        val switch = root.findViewById<SwitchCompat>(R.id.not_safe_content_switch)
        // Waiting for the check, rather than reading it once, lets the screen finish loading its
        // value first.
        waitUntil { switch.isChecked }

        switch.isChecked = false
        root.findViewById<View>(R.id.secondary_image).performClick()
        // Leaving the screen is the signal that the choice has been sent, so the server and the
        // preferences are read only after it.
        waitUntil { inner(activity).currentDestination?.id != R.id.contentSettingsFrag }
        assertFalse(server.users[me.id]!!.extra.get("showNotSafeContent").asBoolean)
        // The default passed is true, so this passes only if a stored false replaced the seeded
        // true.
        assertEquals(false, prefs.getBoolean("notSafeContentAllowed", true))
    }
}
