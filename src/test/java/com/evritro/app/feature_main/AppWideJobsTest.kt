package com.evritro.app.feature_main

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.view.View
import coil.imageLoader
import coil.memory.MemoryCache
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.firebase.messaging.MessagingService
import com.evritro.app.common.utils.SessionStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDevicePolicyManager

@Config(shadows = [AppWideJobsTest.DeviceWithoutEnrollmentId::class])
class AppWideJobsTest : JobTest() {

    /** A device without an enrolment-specific id answers "", as Android does; Robolectric's host answers null. */
    @Implements(DevicePolicyManager::class)
    class DeviceWithoutEnrollmentId : ShadowDevicePolicyManager() {
        @Implementation
        protected fun getEnrollmentSpecificId(): String = ""
    }

    private fun startSignedIn(): Pair<MainActivity, String> {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        return launch() to user.id
    }

    @Test
    fun aBlockedUserIsSignedOutOnResumeAndTheAppStartsAgain() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        server.device.blockedInApp += user.id
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.onboardingFrag }
        assertTrue(activity.isFinishing)
        assertTrue(server.tokens.values.none { it == user.id })
        assertNull(koin<SessionStore>().getProfile().getOrNull())
    }

    @Test
    fun theAppsLaunchAndExitAreTracked() {
        val (_, userId) = startSignedIn()
        waitUntil { server.device.launches.any { it.first == userId } }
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
            waitUntil { Sentry.configureScope { user = it.user }; user?.id == userId }
            // With the user's name, country, ambassador flag and follower count, as strings
            assertEquals("ann", user!!.username)
            assertEquals(mapOf("country" to "null", "is_ambassador" to "false", "followers_count" to "0"), user!!.data)
        } finally {
            Sentry.close()
        }
    }

    @Test
    fun theProfileTabsBellShowsAnUnreadNotification() {
        val (activity, userId) = startSignedIn()
        server.feed.notify(userId, "NEW_FEED_EMOTION", null)
        waitUntil { shown(activity) is MainFrag }
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
        // The bell's "new" icon is only ever loaded (and so cached) when the count says so.
        val newBell = MemoryCache.Key("icon_res_${R.drawable.ic_notifications_new_white}")
        waitUntil { app.imageLoader.memoryCache?.get(newBell) != null }
    }

    @Test
    fun withNotificationsAllowedTheStartSendsThePushTokenToTheProfile() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, userId) = startSignedIn()
        waitUntil { server.users[userId]!!.extra.get("pushToken")?.asString == "local-fcm-token" }
    }

    @Test
    fun theMessagingServiceTheHostFindsSendsANewTokenToTheProfile() {
        val (_, userId) = startSignedIn()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        assertEquals(MessagingService::class.java.name, app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name)
        Robolectric.buildService(MessagingService::class.java, intent).create().get().onNewToken("new-token")
        waitUntil { server.users[userId]!!.extra.get("pushToken")?.asString == "new-token" }
    }

    @Test
    fun logoutInSettingsSignsOutAndTheAppStartsAgainAtOnboarding() {
        val (activity, userId) = startSignedIn()
        waitUntil { shown(activity) is MainFrag }
        val main = shown(activity) as MainFrag
        main.navController.navigate(R.id.myProfileSettingsFrag)
        waitUntil { main.navController.currentDestination?.id == R.id.myProfileSettingsFrag }
        val logout = main.childFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.logout_tv)
        waitUntil { logout.hasOnClickListeners() }
        logout.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(server.tokens.values.none { it == userId })
        assertNull(koin<SessionStore>().getProfile().getOrNull())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The finished Activity goes, and the launcher intent starts the app again.
        controller!!.pause().stop().destroy()
        val again = launch()
        waitUntil { nav(again).currentDestination?.id == R.id.onboardingFrag }
    }
}
