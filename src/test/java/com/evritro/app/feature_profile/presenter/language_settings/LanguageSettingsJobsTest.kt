/*
 * Opens the language screen from the account settings and closes it once English is listed. It
 * then checks that the choice was stored as "en" in the shared preferences and applied to the
 * activity's locale.
 */
package com.evritro.app.feature_profile.presenter.language_settings

import android.content.Context
import android.view.View
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openAccountSettings
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageSettingsJobsTest : JobTest() {

    @Test
    fun chosenLanguageIsStoredAndApplied() {
        val (activity, _) = startSignedIn()
        val prefs = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // Clearing the key first means the wait below ends only once the screen writes a value of
        // its own.
        prefs.edit().remove("language").commit()
        openAccountSettings(activity).findViewById<View>(R.id.language_tv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.languageSettingsFrag && current(activity).view != null }
        val root = current(activity).requireView()
        waitUntil { findText(root, activity.getString(R.string.language_english)) != null }
        root.findViewById<View>(R.id.close_button).performClick()
        waitUntil { prefs.getString("language", null) != null }
        assertEquals("en", prefs.getString("language", null))
        // The first locale of the activity's configuration shows that the stored language was
        // applied, not only saved.
        assertEquals("en", activity.resources.configuration.locales[0].language)
    }
}
