/*
 * Tests the billing details form opened from account settings against the stub server, which keeps
 * saved details per user in photoMoney.billing. openForm waits until the stored details have
 * loaded. The header button first turns edit mode on and a later tap saves, so tests tap it once
 * before typing. Typing waits out the form's debounce, countries come from a separate selector
 * screen, and the saved map is then compared with the field values.
 */
package com.evritro.app.feature_payments.presenter.billing

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.openAccountSettings
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class BillingDetailsJobsTest : JobTest() {

    /**
     * Set by openForm and used to read this user's saved details from the server.
     */
    private lateinit var userId: String

    private fun openForm(): MainActivity {
        userId = server.addUser("bea@example.com", "password1", "Bea").first.id
        signIn("bea@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        openAccountSettings(activity).findViewById<View>(R.id.billing_details_tv).performClick()
        // The header's button stays disabled until the stored details have loaded
        waitUntil { activity.findViewById<View>(R.id.billingFullNameEt)?.isShown == true && activity.findViewById<View>(R.id.billingHeader).isEnabled }
        return activity
    }

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    private fun MainActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle(400) // the form reads its fields after 300 ms of silence
    }

    private fun MainActivity.save() {
        findViewById<View>(R.id.billingHeader).performClick()
        idle()
    }

    /** Taps the country field, then the first country of the selector's list, and waits to be back on the form. */
    private fun MainActivity.pickFirstCountry(field: Int) {
        tap(findViewById(field))
        waitUntil { inner(this).currentDestination?.id == R.id.countriesSelectorFrag }
        // Holds the last list the wait found, so its row can be tapped after the wait returns.
        var list: RecyclerView? = null
        waitUntil {
            // The selector's list is found by walking the content view for a shown RecyclerView
            // with items, not by id.
            list = findViewById<View>(android.R.id.content).recyclers().firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
            list?.findViewHolderForAdapterPosition(0) != null
        }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Back on the form, the field must hold the picked country before the next step runs.
        waitUntil { inner(this).currentDestination?.id == R.id.billingDetailsFrag && findViewById<EditText>(field)?.text?.isNotEmpty() == true }
    }

    private fun View.recyclers(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).recyclers() }
        else -> emptyList()
    }

    @Test
    fun billingDetailsAreFilledInAndSavedOnTheServer() {
        val activity = openForm()
        // The following assertion checks that this tap did not open the selector.
        tap(activity.findViewById(R.id.billingCitizenshipEt)) // no picker before edit mode
        assertEquals(R.id.billingDetailsFrag, inner(activity).currentDestination?.id)
        activity.save() // the header's button turns edit mode on
        activity.type(R.id.billingFullNameEt, "Bea Smith")
        activity.type(R.id.billingAccountNumberEt, "DE89370400440532013000")
        activity.type(R.id.billingBankDetailsEt, "Commerzbank, COBADEFFXXX")
        activity.pickFirstCountry(R.id.billingCitizenshipEt)
        activity.pickFirstCountry(R.id.billingTaxResidenceEt)
        activity.type(R.id.billingPhoneEt, "+49301234567")
        tap(activity.findViewById(R.id.billingBirthDateEt))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Months are zero-based here, so 4 is May and the saved date reads 1990-05-17.
            updateDate(1990, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        activity.save()
        waitUntil { server.photoMoney.billing[userId] != null }
        val saved = server.photoMoney.billing[userId]!!
        assertEquals("Bea Smith", saved["beneficiaryFullName"])
        assertEquals("1990-05-17", saved["dob"])
        // Whichever country came first in the list is what must be saved.
        assertEquals(activity.findViewById<EditText>(R.id.billingCitizenshipEt).text.toString(), saved["beneficiaryCitizenship"])
        // No field sets this key, so it is expected to be absent.
        assertNull(saved["ssn"])
        // After saving, the form leaves edit mode and its fields are disabled.
        waitUntil { !activity.findViewById<EditText>(R.id.billingFullNameEt).isEnabled }
    }

    @Test
    fun aBlankFieldIsReportedOnItsFieldAndNothingIsSaved() {
        val activity = openForm()
        // The first tap turns edit mode on; the second tries to save with only the name filled.
        activity.save()
        activity.type(R.id.billingFullNameEt, "Bea Smith")
        activity.save()
        waitUntil { activity.findViewById<TextInputLayout>(R.id.billingAccountNumberLayout).error != null }
        assertEquals(activity.getString(R.string.error_bank_details_account_number_blank),
            activity.findViewById<TextInputLayout>(R.id.billingAccountNumberLayout).error.toString())
        // Only blank fields report errors; the filled name has none.
        assertNull(activity.findViewById<TextInputLayout>(R.id.billingFullNameLayout).error)
        assertNull(server.photoMoney.billing[userId])
    }
}
