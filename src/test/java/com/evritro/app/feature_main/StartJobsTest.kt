/*
 * Tests what the main screen does on start: fetching remote config at most once an hour, and the
 * notification permission flow with its denied and rationale dialogs. start signs Ann in and waits
 * for MainFrag's view, and restart destroys the Activity and launches again. answer completes the
 * app's permission request by feeding a result back through the Robolectric shadow, using the
 * platform action and extras kept in the companion. dialog finds one dialog fragment among the nav
 * host's children.
 */
package com.evritro.app.feature_main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.presenter.dialog.permission.PermissionDeniedDialogFrag
import com.evritro.app.common.presenter.dialog.permission.PermissionRationaleDialogFrag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

class StartJobsTest : JobTest() {

    private fun start(): Pair<MainActivity, String> {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { (shown(activity) as? MainFrag)?.view != null }
        return activity to user.id
    }

    private fun restart() {
        // The old Activity is destroyed first, so the new launch is a fresh start of the screen.
        controller!!.pause().stop().destroy()
        val activity = launch()
        waitUntil { (shown(activity) as? MainFrag)?.view != null }
    }

    /** Answers the app's pending permission request as the system's dialog does, with [result] for each permission. */
    private fun answer(activity: MainActivity, result: Int) {
        var request: Intent? = null
        // The test polls activities started for a result until one carries the permission request
        // action, and keeps that intent.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == REQUEST_PERMISSIONS }?.also { request = it } != null }
        val names = request!!.getStringArrayExtra(NAMES)!!
        // The result mirrors the request: the same names, each paired with result. For example,
        // one name answered with DENIED gives a results array of one DENIED.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(NAMES, names).putExtra(RESULTS, IntArray(names.size) { result }))
    }

    private inline fun <reified T : Fragment> dialog(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** MainFrag fetches with RemoteConfigHolder's hourly interval: a start within the hour keeps the fetched values. */
    @Test
    fun theStartFetchesTheRemoteConfigAtMostHourly() {
        start()
        // Each fetch is recorded by the app's package name.
        waitUntil { server.remoteConfig.fetches == listOf(app.packageName) }
        restart()
        // A restart within the hour makes no second fetch.
        assertEquals(1, server.remoteConfig.fetches.size)
        // Moving the clock forward a full hour makes the next start fetch again.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        restart()
        waitUntil { server.remoteConfig.fetches.size == 2 }
    }

    @Test
    fun deniedNotificationsShowTheDeniedDialogWhichOpensTheAppsSettings() {
        val (activity, _) = start()
        answer(activity, PackageManager.PERMISSION_DENIED)
        // A plain denial, with no rationale requested, leads to the denied dialog.
        waitUntil { nav(activity).currentDestination?.id == R.id.permissionDeniedDialogFrag }
        dialog<PermissionDeniedDialogFrag>(activity).requireView().findViewById<View>(R.id.permissionHeader).performClick()
        var settings: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }?.also { settings = it } != null }
        // The settings intent's data is a package URI, so its scheme-specific part is the package
        // name.
        assertEquals(app.packageName, settings!!.data?.schemeSpecificPart)
    }

    /** A denial the system says to explain shows the rationale; going on asks again. */
    @Test
    fun afterTheRationaleTheRequestIsMadeAgainAndAGrantSendsThePushToken() {
        val (activity, userId) = start()
        // This is set before the denial, so the app sees the system asking for an explanation.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        answer(activity, PackageManager.PERMISSION_DENIED)
        waitUntil { nav(activity).currentDestination?.id == R.id.permissionRationaleDialogFrag }
        dialog<PermissionRationaleDialogFrag>(activity).requireView().findViewById<View>(R.id.permissionHeader).performClick()
        // The second request is answered with a grant, and only then is the push token sent.
        answer(activity, PackageManager.PERMISSION_GRANTED)
        waitUntil { server.users[userId]!!.extra.get("pushToken")?.asString == "local-fcm-token" }
    }

    private companion object {
        // The system's permission request and its answer (PackageManager's extras for the permission controller).
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
