/*
 * Checks that the launcher activity comes up hosting the outer navigation graph, with onboarding
 * as its current destination.
 */
package com.evritro.app

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Stops Koin after each test, so that the next Application start can set it up again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherActivityHostsTheOuterGraphAtOnboarding() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertEquals(R.id.nav_root, host.navController.graph.id)
        assertEquals(R.id.onboardingFrag, host.navController.currentDestination?.id)
    }
}
