package com.evritro.app.feature_profile.presenter.my_profile

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

class MyProfileJobsTest : JobTest() {

    @Test
    fun myProfileTabShowsMeAndItsMenuOpensSupport() {
        val (activity, me) = startSignedIn(name = "Mia Lane")
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        val profile = current(activity)
        val root = profile.requireView()
        waitUntil { root.findViewById<TextView>(R.id.name_tv).text.toString() == "Mia Lane" }
        assertEquals("@mia_lane", root.findViewById<TextView>(R.id.username_tv).text.toString())

        root.findViewById<android.view.View>(R.id.settings_btn).performClick()
        waitUntil { profile.childFragmentManager.fragments.any { it.javaClass.simpleName == "MyProfileMenuFrag" } }
        val menu = profile.childFragmentManager.fragments.first { it.javaClass.simpleName == "MyProfileMenuFrag" } as DialogFragment
        menu.requireDialog().findViewById<android.view.View>(R.id.support).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.contactSupportFrag }
    }
}
