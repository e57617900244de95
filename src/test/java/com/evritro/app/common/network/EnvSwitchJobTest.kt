/*
 * Runs the hidden environment switch from end to end. Tapping the top text opens a password
 * prompt, and the right password shows the ENV_MENU dialog. Choosing its right-hand row stores the
 * other environment's base and socket URLs, leaves the server holding no tokens, finishes the
 * activity and starts MainActivity again.
 */
package com.evritro.app.common.network

import android.view.View
import android.widget.EditText
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.network.dialog.SwitchEnvDialogFrag
import http.ServiceClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import settings.SettingsProvider

class EnvSwitchJobTest : JobTest() {

    /**
     * The Koin client named Auth, whose baseUrl shows which backend its requests go to.
     */
    private fun authClient() = KoinJavaComponent.get<ServiceClient>(ServiceClient::class.java, named("Auth"))

    @Test
    fun theHiddenPasswordOpensTheSwitchAndARowRestartsTheAppOnItsBackendAndSocket() {
        val activity = launch()
        // Before the switch, requests go to the local server that onThisMachine set up.
        assertEquals(server.baseUrl + "/", authClient().baseUrl)
        activity.findViewById<View>(R.id.content_top_text_view).performClick()
        idle()
        activity.findViewById<EditText>(R.id.password_et).setText("011981d8-fc14-43ec-937e-db47106a0dac")
        activity.findViewById<View>(R.id.submit_button).performClick()
        idle()
        val dialog = shown(activity).childFragmentManager.findFragmentByTag("ENV_MENU") as SwitchEnvDialogFrag
        dialog.requireView().findViewById<View>(R.id.right_layout).performClick()
        idle()
        assertEquals("https://api.qa.service.example", SettingsProvider.storedBaseUrl())
        assertEquals("wss://socket.qa.service.example", SettingsProvider(app).socketUrl())
        assertEquals(0, server.tokens.size)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // After the switch, Koin's Auth client reports the new base URL.
        assertEquals("https://api.qa.service.example", authClient().baseUrl)
    }
}
