package com.evritro.app.feature_profile.presenter.content_settings

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentSettingsJobsTest : JobTest() {

    @Test
    fun notSafeContentChoiceIsSavedToTheServerAndToUserPrefs() {
        val (activity, me) = startSignedIn()
        val root = open(activity, R.id.contentSettingsFrag).requireView()
        root.findViewById<SwitchCompat>(R.id.not_safe_content_switch).isChecked = true
        root.findViewById<View>(R.id.secondary_image).performClick()
        waitUntil { inner(activity).currentDestination?.id != R.id.contentSettingsFrag }
        assertTrue(server.users[me.id]!!.extra.get("showNotSafeContent").asBoolean)
        val prefs = app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        assertEquals(true, prefs.getBoolean("notSafeContentAllowed", false))
    }
}
