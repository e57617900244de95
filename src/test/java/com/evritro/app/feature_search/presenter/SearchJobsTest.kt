/*
 * Drives the search screen of a signed-in app against the test server and checks what each search
 * page hands back after a pick. Each test opens the search, types into a page's search_view and
 * taps a matching row. It then reads either where navigation went or the Bundle sent as a fragment
 * result. pickOnPage is the shared flow for the tag and location pages. It registers its result
 * listener before the search opens, so the listener is already in place when the pick is sent. The
 * last test recreates the activity and checks that the tag page comes back.
 */
package com.evritro.app.feature_search.presenter

import android.os.Bundle
import android.widget.EditText
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_location.domain.model.Location
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openSearch
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_search.presenter.tag_search.TagSearchFrag
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchJobsTest : JobTest() {

    @Test
    fun randomUsersFirstThenByNameAndThePickGoesBackUnderTheUserKey() {
        val (activity, _) = startSignedIn()
        server.addUser("ann@example.com", "password1", "Ann Gray")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        val root = openSearch(activity).requireView()
        // Both users must be listed before any typing, so the filter check below starts from a
        // list that did show Ann.
        waitUntil { findText(root, "Ann Gray") != null && findText(root, "Bob Stone") != null }

        root.findViewById<EditText>(R.id.search_view).setText("bob")
        // "bob" matches Bob Stone and not Ann Gray, so the list must drop Ann and keep Bob.
        waitUntil { findText(root, "Ann Gray") == null && findText(root, "Bob Stone") != null }
        clickRow(findText(root, "Bob Stone")!!)
        // The tops tab that opened the search reads the user under KEY_USER and opens their profile
        waitUntil { current(activity) is ProfileFrag }
        // The profile that opens must carry the picked user's id, the one addUser returned for
        // Bob, as its profileId argument.
        assertEquals(bob.id, inner(activity).currentBackStackEntry?.arguments?.getString("profileId"))
    }

    /** Opens the search's [page] tab, types [query] there, picks [text] and returns the result sent under [requestKey]. */
    private fun pickOnPage(page: Int, pageClass: String, query: String, text: String, requestKey: String): Bundle {
        val (activity, _) = startSignedIn()
        var result: Bundle? = null
        (shown(activity) as MainFrag).childFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.setFragmentResultListener(requestKey, activity) { _, b -> result = b }
        val container = openSearch(activity)
        // page is a tab index: the tag test passes 2 and the location test passes 1.
        container.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(page)!!.view.performClick()
        // Pages are matched by their simple class name string, and only a resumed page counts.
        waitUntil { container.childFragmentManager.fragments.any { it.javaClass.simpleName == pageClass && it.isResumed } }
        val root = container.childFragmentManager.fragments.first { it.javaClass.simpleName == pageClass }.requireView()
        root.findViewById<EditText>(R.id.search_view).setText(query)
        waitUntil { findText(root, text) != null }
        clickRow(findText(root, text)!!)
        waitUntil { result != null }
        // Waiting for the result alone isn't enough: the search container must also have left the
        // inner graph before the Bundle is returned.
        waitUntil { inner(activity).currentDestination?.id != R.id.commonSearchContainerFrag }
        return result!!
    }

    @Test
    fun tagPageHandsThePickedTagBackUnderItsOwnKey() {
        val result = pickOnPage(2, "TagSearchFrag", "str", "street", "TAG_SEARCH_RESULT")
        assertEquals("street", result.getString("KEY_TAG"))
        // A tag pick carries no location, and getString gives null for the absent key.
        assertEquals(null, result.getString("KEY_LOCATION"))
    }

    @Test
    fun locationPageHandsThePickedPlaceBackUnderTheLocationKey() {
        val result = pickOnPage(1, "LocationSearchFrag", "ber", "Berlin", "LOCATION_SEARCH_RESULT")
        // Bundle.get(String) is deprecated, hence the suppression; the value is cast to Location
        // to read its name.
        @Suppress("DEPRECATION")
        assertEquals("Berlin", (result.get("KEY_LOCATION") as Location).name)
    }

    @Test
    fun theSearchPagesComeBackWhenTheScreenTurns() {
        val (activity, _) = startSignedIn()
        val container = openSearch(activity)
        container.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        waitUntil { container.childFragmentManager.fragments.any { it is TagSearchFrag && it.isResumed } }
        // The system makes the screen anew and its pages with it, by their classes alone.
        val turned = controller!!.recreate().get()
        waitUntil { current(turned) is CommonSearchContainerFrag && current(turned).childFragmentManager.fragments.any { it is TagSearchFrag && it.isResumed } }
    }
}
