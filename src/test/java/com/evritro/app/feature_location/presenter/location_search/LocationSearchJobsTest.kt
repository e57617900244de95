/*
 * Checks that the location search, opened from the edit screen of the signed-in user's own
 * scheduled stream, returns a place chosen by name to that screen and closes the soft keyboard.
 * The test seeds a stream on the stub server and reaches it through a home tab. It then opens
 * edit, taps into the search, types and picks a result. Finally it waits for the inner navigation
 * to be back on the update screen with the new location.
 */
package com.evritro.app.feature_location.presenter.location_search

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.LiveChatRoutes

class LocationSearchJobsTest : JobTest() {

    @Test
    fun aPlaceFoundByNameIsHandedBackToTheCaller() {
        val (activity, me) = startSignedIn()
        // The stream's id from addStream keys a SCHEDULED entry in the live-chat stub.
        server.liveChat.live[server.photoMoney.addStream("Studio night", me.id).id] = LiveChatRoutes.Live(status = "SCHEDULED")
        // The location field of the own event's edit screen opens the search: home's hosted events, the event, its edit button
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout) != null }
        // The tab is picked by position. getTabAt returns null past the tab count, and the !!
        // turns that into a failure.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        waitUntil { findText(activity.window.decorView, "Studio night") != null }
        clickRow(findText(activity.window.decorView, "Studio night")!!)
        waitUntil { activity.findViewById<View>(R.id.edit_iv)?.isShown == true }
        activity.findViewById<View>(R.id.edit_iv).performClick()
        val location = { activity.findViewById<EditText>(R.id.location_et)?.text?.toString() }
        // Berlin is the location the form shows before the search, so the later wait for Vienna
        // proves the field changed.
        waitUntil { location() == "Berlin" }
        // On this screen the email_layout id is the view whose tap opens the location search.
        activity.findViewById<View>(R.id.email_layout).performClick()
        // The test waits for both the fragment type and its view, since requireView below throws
        // while the view is not yet created.
        waitUntil { current(activity) is LocationSearchContainerFrag && current(activity).view != null }
        val root = current(activity).requireView()

        val keyboard = app.getSystemService(InputMethodManager::class.java)
        // Focus and showSoftInput come before setText, so the keyboard is shown while typing and
        // the final assertion checks that it was closed.
        root.findViewById<EditText>(R.id.search_view).apply { requestFocus(); keyboard.showSoftInput(this, 0) }.setText("vie")
        waitUntil { findText(root, "Vienna") != null }
        clickRow(findText(root, "Vienna")!!)
        // Both the destination and the field text must hold at once. The destination alone could
        // match before the result is applied.
        waitUntil { inner(activity).currentDestination?.id == R.id.updateScheduledStreamFrag && location() == "Vienna" }
        // The keyboard the search was typed with goes with it
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
