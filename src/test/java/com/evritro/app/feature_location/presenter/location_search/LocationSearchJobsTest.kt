package com.evritro.app.feature_location.presenter.location_search

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LocationSearchJobsTest : JobTest() {

    @Test
    fun aPlaceFoundByNameIsHandedBackToTheCaller() {
        val (activity, _) = startSignedIn()
        var result: Bundle? = null
        (shown(activity) as MainFrag).childFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.setFragmentResultListener("LOCATION_SEARCH_RESULT", activity) { _, b -> result = b }
        val root = open(activity, R.id.locationSearchContainerFrag).requireView()

        val keyboard = app.getSystemService(InputMethodManager::class.java)
        root.findViewById<EditText>(R.id.search_view).apply { requestFocus(); keyboard.showSoftInput(this, 0) }.setText("ber")
        waitUntil { findText(root, "Berlin") != null }
        clickRow(findText(root, "Berlin")!!)
        waitUntil { result != null }
        assertEquals("Berlin", result!!.getString("KEY_LOCATION"))
        // The keyboard the search was typed with goes with it
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        waitUntil { inner(activity).currentDestination?.id != R.id.locationSearchContainerFrag }
    }
}
