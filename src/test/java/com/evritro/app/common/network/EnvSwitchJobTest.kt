package com.evritro.app.common.network

import android.view.View
import android.widget.EditText
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.common.network.dialog.SwitchEnvDialogFrag
import org.junit.Assert.assertEquals
import org.junit.Test
import settings.SettingsProvider

class EnvSwitchJobTest : JobTest() {

    @Test
    fun theHiddenPasswordOpensTheSwitchAndARowStoresItsBackend() {
        val activity = launch()
        activity.findViewById<View>(R.id.content_top_text_view).performClick()
        idle()
        activity.findViewById<EditText>(R.id.password_et).setText("011981d8-fc14-43ec-937e-db47106a0dac")
        activity.findViewById<View>(R.id.submit_button).performClick()
        idle()
        val dialog = shown(activity).childFragmentManager.findFragmentByTag("ENV_MENU") as SwitchEnvDialogFrag
        dialog.requireView().findViewById<View>(R.id.right_layout).performClick()
        idle()
        assertEquals("https://api.qa.service.example", SettingsProvider.storedBaseUrl())
        assertEquals(0, server.tokens.size)
    }
}
