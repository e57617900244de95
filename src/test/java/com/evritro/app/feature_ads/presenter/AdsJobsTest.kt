/*
 * Checks when the ads notice shows after the app returns from the home screen, on the signed-in
 * user's own profile. leaveAndComeBack drives the activity controller through pause, stop, restart
 * and resume and then runs the looper, so each call is one trip away and back. An outside link
 * opened just before leaving makes the first return show no ad. The next return lands on the
 * notice, which holds back presses, and its button opens a full-screen ad that counts down before
 * it lets the user return to the profile.
 */
package com.evritro.app.feature_ads.presenter

import android.view.View
import android.widget.TextView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AdsJobsTest : JobTest() {

    /**
     * Null both when no view has the id and when the view is not shown, so a null check covers
     * either case.
     */
    private fun MainActivity.shownView(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    /** The user leaves the app for the home screen and comes back to it. */
    private fun leaveAndComeBack() {
        // Pause must come before stop and restart before resume, as the activity lifecycle
        // requires; idle then runs the work the return posted.
        controller!!.pause().stop()
        controller!!.restart().resume()
        idle()
    }

    @Test
    fun backInTheAppTheAdsNoticeLeadsToTheAdThenBackUnlessTheAppSentTheUserOut() {
        val (activity, me) = startSignedIn()
        me.extra.addProperty("instaLink", "https://www.instagram.com/me")
        val instagram = openMyProfile(activity).findViewById<View>(R.id.instagram_iv)
        waitUntil { instagram.hasOnClickListeners() }
        // A link the app opens takes the user out: coming back shows no ad
        instagram.performClick()
        // Takes the started link activity off the queue of started activities.
        shadowOf(activity).nextStartedActivity
        leaveAndComeBack()
        // After an outside link, the return stays on the profile with no ads notice.
        assertEquals(R.id.providerProfileFrag, inner(activity).currentDestination?.id)

        leaveAndComeBack()
        waitUntil { inner(activity).currentDestination?.id == R.id.adsInfoFrag && activity.shownView(R.id.action_button) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back is ignored on the notice: the destination stays the same.
        assertEquals(R.id.adsInfoFrag, inner(activity).currentDestination?.id)
        activity.shownView(R.id.action_button)!!.performClick()

        // The full-screen ad counts down, and only then lets the user leave
        waitUntil { activity.shownView(R.id.ad_template) != null }
        assertEquals(null, activity.shownView(R.id.action_button))
        idle(1000)
        // One second into the ad the countdown reads 4.
        assertEquals("4", activity.findViewById<TextView>(R.id.countdown_text).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back is ignored during the countdown as well.
        assertEquals(R.id.loadingFullscreenAdFrag, inner(activity).currentDestination?.id)
        // Six more seconds run the countdown out; then its layout is gone and the action button is
        // shown again.
        repeat(6) { idle(1000) }
        assertEquals(null, activity.shownView(R.id.countdown_timer_layout))
        activity.shownView(R.id.action_button)!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
    }
}
