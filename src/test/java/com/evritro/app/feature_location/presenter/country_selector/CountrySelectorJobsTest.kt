/*
 * Drives a fresh launch through the signup flow to the country picker, narrows the server's
 * country list by typing, and checks that the picked country fills the signup form's country
 * field. After each tap the test waits for the new navigation destination before it looks up the
 * next view.
 */
package com.evritro.app.feature_location.presenter.country_selector

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.type
import org.junit.Assert.assertEquals
import org.junit.Test

class CountrySelectorJobsTest : JobTest() {

    @Test
    fun countryPickedFromTheFilteredServerListGoesBackToRegistration() {
        val activity = launch()
        // The same action_button id is tapped twice: first it leads to the age restriction screen,
        // then to signup.
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.ageRestrictionFrag }
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        // The country field is looked up only once signup is shown and its view exists, because
        // findViewById returns null before that and the click below would throw.
        waitUntil { nav(activity).currentDestination?.id == R.id.signupFrag && activity.findViewById<EditText>(R.id.country_et) != null }
        activity.findViewById<EditText>(R.id.country_et).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.countriesSelectorFrag }

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The list is first allowed to load in full, so the later count of one can only come from
        // the filter.
        waitUntil { (list.adapter?.itemCount ?: 0) == server.profiles.countries.size }
        type(activity.window.decorView, "Search", "ger")
        // The text "ger" must narrow the server's countries to exactly one row.
        waitUntil { list.adapter?.itemCount == 1 }
        waitUntil { findText(list, "Germany") != null }
        com.evritro.app.feature_profile.clickRow(findText(list, "Germany")!!)

        waitUntil { nav(activity).currentDestination?.id == R.id.signupFrag }
        waitUntil { activity.findViewById<EditText>(R.id.country_et)?.text?.toString() == "Germany" }
    }
}
