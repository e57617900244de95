package com.evritro.app.feature_ads.presenter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AdsJobsTest : JobTest() {

    private fun openMain(): MainActivity {
        server.addUser("ada@example.com", "password1", "Ada")
        signIn("ada@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        return activity
    }

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    private fun MainActivity.shownView(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun fullscreenAdShowsTheStandInAdCountsDownThenLetsTheUserLeave() {
        val activity = openMain()
        inner(activity).navigate(R.id.loadingFullscreenAdFrag)
        waitUntil { activity.shownView(R.id.ad_template) != null }
        assertEquals(null, activity.shownView(R.id.action_button))
        idle(1000)
        assertEquals("4", activity.findViewById<TextView>(R.id.countdown_text).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.loadingFullscreenAdFrag, inner(activity).currentDestination?.id)
        repeat(6) { idle(1000) }
        assertEquals(null, activity.shownView(R.id.countdown_timer_layout))
        activity.shownView(R.id.action_button)!!.performClick()
        waitUntil { inner(activity).currentDestination?.id != R.id.loadingFullscreenAdFrag }
    }

    @Test
    fun adsInfoButtonOpensTheExclusiveAd() {
        val activity = openMain()
        inner(activity).navigate(R.id.adsInfoFrag)
        waitUntil { activity.shownView(R.id.action_button) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.adsInfoFrag, inner(activity).currentDestination?.id)
        activity.shownView(R.id.action_button)!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.loadingFullscreenAdFrag }
        assertFalse(activity.isFinishing)
    }
}
