/*
 * Exercises app-wide behaviour against the stub server: sign-out of a blocked user, launch and
 * exit tracking, user data in error reports, the notification bell, push token delivery, and
 * logout followed by login in the same process. Most tests sign Ann in through startSignedIn,
 * launch MainActivity, then poll server state or the UI with waitUntil. The logout test spans two
 * Activities. It destroys the finished one through controller before launching again and uses
 * profileTab to reach the profile screen in both.
 */
package com.evritro.app.feature_main

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.memory.MemoryCache
import com.evritro.app.DEVICE_ID
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.firebase.messaging.MessagingService
import com.evritro.app.common.utils.SessionStore
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.inner
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppWideJobsTest : JobTest() {

    /**
     * Registers Ann, stores her session and launches, returning the Activity with her server id
     * for checks against server collections.
     */
    private fun startSignedIn(): Pair<MainActivity, String> {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        return launch() to user.id
    }

    @Test
    fun aBlockedUserIsSignedOutOnResumeAndTheAppStartsAgain() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        // The block is set before sign-in and launch, so it is already in place on the first
        // resume.
        server.device.blockedInApp += user.id
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.onboardingFrag }
        // Reaching onboarding is not enough. The Activity must also finish, the server must drop
        // every token of this user, and SessionStore must hold no profile.
        assertTrue(activity.isFinishing)
        assertTrue(server.tokens.values.none { it == user.id })
        assertNull(koin<SessionStore>().getProfile().getOrNull())
    }

    @Test
    fun theAppsLaunchAndExitAreTracked() {
        val (_, userId) = startSignedIn()
        // A launch is recorded as a pair of user id and device id.
        waitUntil { (userId to DEVICE_ID) in server.device.launches }
        // Pausing the Activity is what produces the exit record.
        controller!!.pause()
        waitUntil { userId in server.device.exits }
    }

    @Test
    fun errorReportsCarryTheSignedInUsersId() {
        // A DSN as a release build has one; the reports themselves reach nothing.
        Sentry.init { it.dsn = "https://key@127.0.0.1/1" }
        try {
            val (_, userId) = startSignedIn()
            var user: io.sentry.protocol.User? = null
            // configureScope copies the scope's user out for the check. Polling until the id
            // matches waits for the app to set the user after sign-in.
            waitUntil { Sentry.configureScope { user = it.user }; user?.id == userId }
            // With the user's name, country, ambassador flag and follower count, as strings
            assertEquals("ann", user!!.username)
            // A missing country is stored as the string "null", so the key is still present.
            assertEquals(mapOf("country" to "null", "is_ambassador" to "false", "followers_count" to "0"), user!!.data)
        } finally {
            // Closing Sentry in finally keeps this init out of later tests, even when an assertion
            // fails.
            Sentry.close()
        }
    }

    @Test
    fun theProfileTabsBellShowsAnUnreadNotification() {
        val (activity, userId) = startSignedIn()
        // The notification is created on the server after launch, so the bell must pick it up
        // while the app is running.
        server.feed.notify(userId, "NEW_FEED_EMOTION", null)
        waitUntil { shown(activity) is MainFrag }
        // Item id 0 selects the profile tab, the same way profileTab does below.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        // The bell's "new" icon is only ever loaded (and so cached) when the count says so.
        val newBell = MemoryCache.Key("icon_res_${R.drawable.ic_notifications_new_white}")
        waitUntil { app.imageLoader.memoryCache?.get(newBell) != null }
    }

    @Test
    fun withNotificationsAllowedTheStartSendsThePushTokenToTheProfile() {
        // The permission is granted before the start, so the app's check on start finds it
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, userId) = startSignedIn()
        // The token must land in the user's extra data on the server under pushToken.
        waitUntil { server.users[userId]!!.extra.get("pushToken")?.asString == "local-fcm-token" }
    }

    @Test
    fun theMessagingServiceTheHostFindsSendsANewTokenToTheProfile() {
        val (_, userId) = startSignedIn()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails the test if the manifest matches no service, or more than one, for the
        // messaging action.
        assertEquals(MessagingService::class.java.name, app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name)
        // Robolectric builds the service and onNewToken is called on it directly, the way the
        // messaging library would.
        Robolectric.buildService(MessagingService::class.java, intent).create().get().onNewToken("new-token")
        waitUntil { server.users[userId]!!.extra.get("pushToken")?.asString == "new-token" }
    }

    @Test
    fun logoutInSettingsSignsOutAndALoginInTheSameRunReachesTheMainScreenAgain() {
        val (activity, userId) = startSignedIn()
        waitUntil { shown(activity) is MainFrag }
        val profile = profileTab(activity)
        profile.requireView().findViewById<View>(R.id.settings_btn).performClick()
        waitUntil { profile.childFragmentManager.fragments.any { it is DialogFragment } }
        // The settings button opens a dialog fragment in the profile's child fragment manager, and
        // the first such fragment is used as the menu.
        val menu = profile.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        menu.requireDialog().findViewById<View>(R.id.account_settings).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.myProfileSettingsFrag }
        val logout = current(activity).requireView().findViewById<View>(R.id.logout_tv)
        // The listener may be attached after the view exists, so the tap waits until it is set.
        waitUntil { logout.hasOnClickListeners() }
        logout.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(server.tokens.values.none { it == userId })
        assertNull(koin<SessionStore>().getProfile().getOrNull())
        // Logout starts MainActivity again, which the shadow records as the next started activity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The finished Activity goes, and the launcher intent starts the app again.
        controller!!.pause().stop().destroy()
        val again = launch()
        waitUntil { nav(again).currentDestination?.id == R.id.onboardingFrag }
        // On onboarding this view leads to the login form. idle lets the form appear before its
        // fields are filled.
        again.findViewById<View>(R.id.content_top_text_view).performClick()
        idle()
        again.findViewById<EditText>(R.id.email_et).setText("ann@example.com")
        again.findViewById<EditText>(R.id.password_et).setText("password1")
        again.findViewById<View>(R.id.submit_button).performClick()
        waitUntil { shown(again) is MainFrag }
        profileTab(again)
        // A server socket for Ann's id shows that the second session is live.
        waitUntil { userId in server.sockets.values }
    }

    /** Taps the profile tab and waits for the signed-in user's name there. */
    private fun profileTab(activity: MainActivity): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag }
        // toString on a null text gives "null", so the check stays false until the name is shown.
        waitUntil { current(activity).view?.findViewById<TextView>(R.id.name_tv)?.text.toString() == "Ann" }
        return current(activity)
    }
}
