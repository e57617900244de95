/*
 * Walks the signed-in user's own profile tab. It checks the name, the shown handle, the gallery
 * count for two seeded posts, the notifications button and each row of the settings menu.
 * profileShown waits for the tab to come back with the expected name and returns the fragment
 * shown then. Every menu round starts from that fragment and ends with a popBackStack on the inner
 * controller.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class MyProfileJobsTest : JobTest() {

    /** Waits until the profile tab is shown again with the signed-in user's name. */
    private fun profileShown(activity: MainActivity, name: String): Fragment {
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        val profile = current(activity)
        // A null text turns into the string "null" here, so the wait simply goes on until the name
        // loads.
        waitUntil { profile.view?.findViewById<TextView>(R.id.name_tv)?.text.toString() == name }
        return profile
    }

    @Test
    fun myProfileShowsMeAndMyPostsAndItsButtonsAndMenuOpenTheirScreens() {
        val (activity, me) = startSignedIn(name = "Mia Lane")
        repeat(2) { server.feed.addPost(me.id, "own $it") }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        var profile = profileShown(activity, "Mia Lane")
        // For the name "Mia Lane" the handle shown must be "@mia_lane".
        assertEquals("@mia_lane", profile.requireView().findViewById<TextView>(R.id.username_tv).text.toString())
        // At least one gallery page must list both seeded posts before the buttons are tried.
        waitUntil {
            profile.childFragmentManager.fragments.filter { it.javaClass.simpleName == "ProfileGalleryFrag" && it.view != null }
                .any { it.requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        }

        profile.requireView().findViewById<android.view.View>(R.id.notifications_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.notificationsFrag }
        // Popping the inner back stack returns to the profile tab before the menu rounds begin.
        inner(activity).popBackStack()

        // Each menu row shows its word, and a tap on the word opens its screen
        mapOf(
            "Support" to R.id.contactSupportFrag, "Block list" to R.id.blackListFrag,
            "Account settings" to R.id.myProfileSettingsFrag, "Notifications" to R.id.notificationSettingsFrag,
            "Content settings" to R.id.contentSettingsFrag, "Bookmarks" to R.id.feedFrag, "Model releases" to R.id.modelReleaseEventSearchFrag,
        ).forEach { (word, screen) ->
            profile = profileShown(activity, "Mia Lane")
            // The fragment is read afresh each round, so the menu opens on whatever profile the
            // inner host shows after the previous pop.
            profile.requireView().findViewById<android.view.View>(R.id.settings_btn).performClick()
            waitUntil { profile.childFragmentManager.fragments.any { it is MyProfileMenuFrag } }
            val menu = (profile.childFragmentManager.fragments.first { it is MyProfileMenuFrag } as DialogFragment).requireDialog().window!!.decorView
            // Every opening of the menu must also carry a "Copy link" row.
            assertNotNull(findText(menu, "Copy link"))
            // The row is tapped through its word's text view, the way a finger would touch it.
            tap(findText(menu, word)!!)
            waitUntil { inner(activity).currentDestination?.id == screen }
            inner(activity).popBackStack()
        }
    }
}
