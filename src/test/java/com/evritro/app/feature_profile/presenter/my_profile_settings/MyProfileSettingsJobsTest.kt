package com.evritro.app.feature_profile.presenter.my_profile_settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.open
import com.evritro.app.feature_profile.startSignedIn
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class MyProfileSettingsJobsTest : JobTest() {

    @Test
    fun editedFieldsAreSavedToTheServer() {
        val (activity, me) = startSignedIn(name = "Mia")
        val root = open(activity, R.id.myProfileSettingsFrag).requireView()
        val name = root.findViewById<EditText>(R.id.name_et)
        waitUntil { name.text.toString() == "Mia" }
        name.setText("Mia Lane")
        root.findViewById<EditText>(R.id.description_et).setText("Street photographer")
        root.findViewById<View>(R.id.save_tv).performClick()
        waitUntil { server.users[me.id]!!.name == "Mia Lane" }
        assertEquals("Street photographer", server.users[me.id]!!.extra.get("shortBio").asString)
    }

    @Test
    fun badInstagramLinkLandsOnItsFieldAndNothingIsSaved() {
        val (activity, me) = startSignedIn(name = "Mia")
        val root = open(activity, R.id.myProfileSettingsFrag).requireView()
        waitUntil { root.findViewById<EditText>(R.id.name_et).text.toString() == "Mia" }
        root.findViewById<EditText>(R.id.name_et).setText("Mia Lane")
        root.findViewById<EditText>(R.id.instagram_et).setText("not a link")
        root.findViewById<View>(R.id.save_tv).performClick()
        waitUntil { root.findViewById<TextInputLayout>(R.id.input_instagram).error != null }
        assertEquals("Mia", server.users[me.id]!!.name)
    }

    @Test
    fun deleteAccountConfirmedRemovesItAndReturnsToOnboarding() {
        val (activity, me) = startSignedIn()
        val settings = open(activity, R.id.myProfileSettingsFrag)
        val root = settings.requireView()
        waitUntil { root.findViewById<EditText>(R.id.name_et).text.toString() == "Me" }
        root.findViewById<View>(R.id.delete_account_tv).performClick()
        waitUntil { settings.childFragmentManager.fragments.any { it.javaClass.simpleName == "ConfirmDeleteAccountDialogFrag" } }
        val dialog = settings.childFragmentManager.fragments.first { it.javaClass.simpleName == "ConfirmDeleteAccountDialogFrag" } as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.right_button).performClick()
        waitUntil { !server.users.containsKey(me.id) }
        waitUntil { nav(activity).currentDestination?.id == R.id.onboardingFrag }
        assertNotNull(activity)
    }
}
