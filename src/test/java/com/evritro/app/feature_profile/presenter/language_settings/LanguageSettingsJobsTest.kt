package com.evritro.app.feature_profile.presenter.language_settings

import android.content.Context
import android.view.View
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageSettingsJobsTest : JobTest() {

    @Test
    fun chosenLanguageIsStoredAndApplied() {
        val (activity, _) = startSignedIn()
        val prefs = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        prefs.edit().remove("language").commit()
        val root = open(activity, R.id.languageSettingsFrag).requireView()
        waitUntil { findText(root, activity.getString(R.string.language_english)) != null }
        root.findViewById<View>(R.id.close_button).performClick()
        waitUntil { prefs.getString("language", null) != null }
        assertEquals("en", prefs.getString("language", null))
        assertEquals("en", activity.resources.configuration.locales[0].language)
    }
}
