/*
 * Opens the notification settings through the own profile's menu. It checks that the switches
 * match the server's stored settings, where only messages is seeded off. It then flips awards and
 * messages and saves. Finally it reads the user's extra settings on the server to see both flips
 * stored.
 */
package com.evritro.app.feature_profile.presenter.notification_settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationSettingsJobsTest : JobTest() {

    @Test
    fun switchesOpenedFromTheProfileMenuShowTheServersSettingsAndAreSaved() {
        val (activity, me) = startSignedIn(name = "Mia Lane")
        // Seeded after sign-in but before the screen opens, so the screen has to load it from the
        // server.
        server.users[me.id]!!.extra.add("messagesNotification", JsonPrimitive(false))
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        val profile = current(activity)
        waitUntil { profile.requireView().findViewById<TextView>(R.id.name_tv).text.toString() == "Mia Lane" }
        profile.requireView().findViewById<View>(R.id.settings_btn).performClick()
        waitUntil { profile.childFragmentManager.fragments.any { it.javaClass.simpleName == "MyProfileMenuFrag" } }
        // The menu is matched by class simple name, then used as a DialogFragment to reach its
        // dialog.
        val menu = profile.childFragmentManager.fragments.first { it.javaClass.simpleName == "MyProfileMenuFrag" } as DialogFragment
        menu.requireDialog().findViewById<View>(R.id.notifications).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.notificationSettingsFrag }

        val root = current(activity).requireView()
        // Finds a switch by the text shown on it. SwitchCompat is a TextView, so findText reaches
        // it, and the cast fails if the first match is some other view.
        val switch = { word: String -> findText(root, word) as SwitchCompat }
        // The Awards switch being both enabled and on marks that the settings have arrived.
        waitUntil { switch("Awards").isEnabled && switch("Awards").isChecked }
        listOf("New followers", "Events of people you follow", "Co-authorship confirmations", "Marked as co-author",
            "Photo events", "Invitations").forEach { assertTrue(it, switch(it).isChecked) }
        assertEquals(false, switch("Messages").isChecked)

        tap(root, "Awards")
        tap(root, "Messages")
        tap(root, "Save")
        // Leaving the screen marks the save as done before the server is read.
        waitUntil { inner(activity).currentDestination?.id != R.id.notificationSettingsFrag }
        val extra = server.users[me.id]!!.extra
        assertEquals(false, extra.get("awardNotification").asBoolean)
        assertTrue(extra.get("messagesNotification").asBoolean)
    }
}
