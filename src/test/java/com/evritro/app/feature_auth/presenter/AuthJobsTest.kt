/*
 * Drives the sign-in, sign-up, email confirmation and password reset screens end to end against
 * the test server. Each test checks where a screen navigates and which field shows which error.
 * Every test launches MainActivity into the activity field, directly or through openLogin or
 * openRegistration, and all other helpers read that field, so launch must come first. Fields are
 * filled by writing into EditTexts or by tapping a field by its label. Because navigation follows
 * server replies, waitAt polls until the expected destination. Afterwards the tests read back the
 * server's users and codes and the stored session.
 */
package com.evritro.app.feature_auth.presenter

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.findField
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import storage.SessionStore
import stubs.server.StandInServer
import java.util.Calendar

class AuthJobsTest : JobTest() {

    /**
     * Set by each test's launch. Reading it before then throws, because it is lateinit.
     */
    private lateinit var activity: MainActivity

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs the work the click posted before the next step reads the screen.
        idle()
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps the field whose label is [hint] and types [text] into it. */
    private fun type(hint: String, text: String) = type(activity.window.decorView, hint, text)

    /**
     * Null when the layout shows no error, which lets tests assert that a field is clear.
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Compares only the current destination's id; a null destination never matches.
     */
    private fun at(destination: Int) = nav(activity).currentDestination?.id == destination

    private fun waitAt(destination: Int) = waitUntil { at(destination) }

    /** A signed-up user who has not confirmed the email yet, with the code the server mailed. */
    private fun addUnconfirmedUser(email: String, password: String): String {
        // The user is written straight into the server's map without going through sign-up; the
        // confirmation tests expect this user to start unverified.
        server.users["u1"] = StandInServer.User("u1", email, password, "Bob", "bob")
        // The code returned is the one stored, so typing it gives the server a match.
        server.codes[email] = "123456"
        return "123456"
    }

    private fun openLogin() {
        activity = launch()
        // On onboarding the top text leads to login, while the action button leads to the age
        // check.
        click(R.id.content_top_text_view)
        waitAt(R.id.loginFrag)
    }

    private fun submitLogin(email: String, password: String) {
        type("Enter your email", email)
        type("Enter your password", password)
        tap(activity.window.decorView, "Log in")
    }

    private fun openRegistration() {
        activity = launch()
        // The action button is pressed twice: once from onboarding, then once to get past the age
        // check into sign-up.
        click(R.id.action_button)
        waitAt(R.id.ageRestrictionFrag)
        click(R.id.action_button)
        waitAt(R.id.signupFrag)
        // The sign-up button waits for the terms and privacy links.
        waitUntil { activity.findViewById<TextView>(R.id.terms_text).text.isNotBlank() }
    }

    /**
     * Fills every sign-up field except the country, which callers pick, type or leave empty.
     */
    private fun fillRegistration(email: String, password: String, confirmation: String, yearsAgo: Int) {
        type(R.id.name_et, "Carl")
        type(R.id.username_et, "carl")
        type(R.id.email_et, email)
        type(R.id.address_et, "Main street 1")
        type(R.id.password_et, password)
        type(R.id.confirm_password_et, confirmation)
        // The date of birth is typed into the date picker's text field.
        tap(findField(activity.window.decorView, "Date of birth")!!)
        // The picker is a fragment in the shown screen's parent manager; single fails unless
        // exactly one is open.
        val picker = shown(activity).parentFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val dialog = picker.requireDialog()
        // The header toggle switches the Material picker from its calendar to text entry, so the
        // date can be typed.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        idle()
        // January 1 of this year minus yearsAgo makes the user exactly yearsAgo on any day of the
        // current year: 17 stays under age, and 30 is over it.
        val year = Calendar.getInstance().get(Calendar.YEAR) - yearsAgo
        dialog.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!.setText("01/01/$year")
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    private fun requestPasswordChange(email: String) {
        openLogin()
        click(R.id.forgot_password_tv)
        waitAt(R.id.requestPasswordChangeFrag)
        type("Enter your email", email)
        // Submits the request. The wait for the next screen is left to openPasswordRequest,
        // because the unknown-email test stays on this screen.
        click(R.id.content)
    }

    private fun openPasswordRequest(email: String) {
        requestPasswordChange(email)
        waitAt(R.id.confirmPasswordChangeFrag)
    }

    @Test
    fun onboardingWithoutSessionShowsItsEntries() {
        activity = launch()
        // With no stored session the app stays on onboarding.
        assertEquals(R.id.onboardingFrag, nav(activity).currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.action_button).isShown)
    }

    @Test
    fun onboardingWithStoredSessionGoesOnToTheFeed() {
        server.addUser("ann@example.com", "password1", "Ann")
        // signIn stores a session before launch, so the app goes past onboarding on its own.
        signIn("ann@example.com", "password1")
        activity = launch()
        waitAt(R.id.mainFrag)
    }

    @Test
    fun loginStoresTheSessionAndGoesOnToTheFeed() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        openLogin()
        submitLogin("ann@example.com", "password1")
        // Waits for login to leave its screen before reading the store, so the session has been
        // written by then.
        waitUntil { !at(R.id.loginFrag) }
        assertEquals(user.id, SessionStore().getProfile().getOrNull()?.userId)
        waitAt(R.id.mainFrag)
    }

    @Test
    fun loginErrorsLandOnTheirFields() {
        server.addUser("ann@example.com", "password1", "Ann")
        openLogin()
        // An empty email marks only the email field.
        submitLogin("", "password1")
        waitUntil { error(R.id.et_email_layout) == app.getString(R.string.enter_your_email) }
        assertEquals(null, error(R.id.et_password_layout))
        submitLogin("ann@example.com", "")
        waitUntil { error(R.id.et_password_layout) == app.getString(R.string.enter_your_password) }
        assertEquals(null, error(R.id.et_email_layout))
        // A wrong password puts the same text on both fields and keeps the screen on login.
        submitLogin("ann@example.com", "wrong-password")
        waitUntil { error(R.id.et_password_layout) == app.getString(R.string.wrong_password) }
        assertEquals(app.getString(R.string.wrong_password), error(R.id.et_email_layout))
        assertTrue(at(R.id.loginFrag))
        // with both errors shown, the footer's Register still reaches the screen and opens sign-up
        tap(activity.window.decorView, "Register")
        waitAt(R.id.signupFrag)
    }

    @Test
    fun registrationSignsUpAndReturnsToLoginWithTheEmail() {
        openRegistration()
        fillRegistration("carl@example.com", "password1", "password1", yearsAgo = 30)
        // The country comes from a selector screen that returns to sign-up.
        tap(findField(activity.window.decorView, "Enter your country")!!)
        waitAt(R.id.countriesSelectorFrag)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == "Germany" }.performClick()
        waitAt(R.id.signupFrag)
        type(R.id.name_et, "")
        tap(activity.window.decorView, "Sign up")
        waitUntil { error(R.id.et_name_layout) == app.getString(R.string.enter_your_name) }
        // The emptied name is refused before any user reaches the server.
        assertTrue(server.users.isEmpty())
        type(R.id.name_et, "Carl")
        tap(activity.window.decorView, "Sign up")
        waitAt(R.id.loginFrag)
        // Login opens with the new email already filled in.
        assertEquals("carl@example.com", activity.findViewById<EditText>(R.id.email_et).text.toString())
        val user = server.users.values.single { it.email == "carl@example.com" }
        // The chosen country reaches the server in the user's extra data.
        assertEquals("Germany", user.extra.get("country").asString)
    }

    @Test
    fun registrationTermsLinkOpensTheServersPage() {
        openRegistration()
        val terms = activity.findViewById<TextView>(R.id.terms_text)
        // Spans come in text order: the first is the terms link and the last is the privacy link.
        val spans = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans.first().onClick(terms)
        // The started view intent carries the server's page url as its data.
        assertEquals(server.baseUrl + "/misc/terms.html", shadowOf(app).nextStartedActivity.dataString)
        spans.last().onClick(terms)
        assertEquals(server.baseUrl + "/misc/privacy.html", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun registrationChecksAgeAndPasswordsBeforeTheServer() {
        openRegistration()
        fillRegistration("carl@example.com", "password1", "password2", yearsAgo = 30)
        click(R.id.action_button)
        // The password mismatch shows right after the click and its idle, with no wait needed.
        assertEquals(app.getString(R.string.password_not_matching), error(R.id.et_confirm_password_layout))
        // Refilling with a birth year 17 years back returns the user to the age restriction
        // screen, and no user is created.
        fillRegistration("carl@example.com", "password1", "password1", yearsAgo = 17)
        click(R.id.action_button)
        waitAt(R.id.ageRestrictionFrag)
        assertTrue(server.users.isEmpty())
    }

    @Test
    fun registrationChecksTheFieldsInOrderBeforeTheServer() {
        openRegistration()
        // The password is too short, and the user name is then emptied. Each click shows the first
        // failing field in the order user name, email, password, so each fix reveals the next
        // error.
        fillRegistration("carl@example.com", "short", "short", yearsAgo = 30)
        type(R.id.username_et, "")
        click(R.id.action_button)
        waitUntil { error(R.id.et_username_layout) == app.getString(R.string.enter_your_login) }
        type(R.id.username_et, "carl")
        type(R.id.email_et, "carl.example.com")
        click(R.id.action_button)
        waitUntil { error(R.id.et_email_layout) == app.getString(R.string.invalid_email) }
        type(R.id.email_et, "carl@example.com")
        click(R.id.action_button)
        waitUntil { error(R.id.et_password_layout) == app.getString(R.string.invalid_password) }
        assertTrue(server.users.isEmpty())
    }

    @Test
    fun registrationServerErrorLandsOnItsFields() {
        server.addUser("ann@example.com", "password1", "Ann")
        openRegistration()
        fillRegistration("ann@example.com", "password1", "password1", yearsAgo = 30)
        // The country is typed into its field instead of being picked from the selector.
        type(R.id.country_et, "Germany")
        click(R.id.action_button)
        val taken = app.getString(R.string.email_or_login_used_error)
        // The server's taken email-or-name error lands on both the email field and the user name
        // field.
        waitUntil { error(R.id.et_email_layout) == taken }
        assertEquals(taken, error(R.id.et_username_layout))
        assertTrue(at(R.id.signupFrag))
    }

    @Test
    fun ageRestrictionLeadsToRegistrationOrLogin() {
        activity = launch()
        click(R.id.action_button)
        waitAt(R.id.ageRestrictionFrag)
        click(R.id.action_button)
        waitAt(R.id.signupFrag)
        // Back from sign-up returns to the age screen, whose bottom text leads to login.
        activity.onBackPressedDispatcher.onBackPressed()
        waitAt(R.id.ageRestrictionFrag)
        click(R.id.content_bottom_text_view)
        waitAt(R.id.loginFrag)
    }

    @Test
    fun unconfirmedLoginConfirmsTheEmailThenGoesOn() {
        val code = addUnconfirmedUser("bob@example.com", "password1")
        openLogin()
        submitLogin("bob@example.com", "password1")
        // An unconfirmed login goes to email confirmation, with the email carried over.
        waitAt(R.id.confirmMailFrag)
        assertEquals("bob@example.com", activity.findViewById<EditText>(R.id.email_et).text.toString())
        type("Enter your verification code", code)
        click(R.id.action_button)
        // A new user goes on to pick ambassadors over the main screen (AmbassadorsJobsTest)
        waitAt(R.id.ambassadorsSelectorFrag)
        // Confirmation marks the user verified on the server.
        assertTrue(server.users["u1"]!!.verified)
    }

    @Test
    fun confirmEmailRefusesAWrongCode() {
        addUnconfirmedUser("bob@example.com", "password1")
        openLogin()
        submitLogin("bob@example.com", "password1")
        waitAt(R.id.confirmMailFrag)
        // A code that differs from the stored one is refused, and the user stays unverified.
        type("Enter your verification code", "000000")
        click(R.id.action_button)
        waitUntil { error(R.id.et_confirmation_code_layout) == app.getString(R.string.verification_error) }
        assertTrue(!server.users["u1"]!!.verified)
    }

    @Test
    fun requestPasswordChangeSendsTheCodeForTheEmail() {
        server.addUser("ann@example.com", "password1", "Ann")
        openPasswordRequest("ann@example.com")
        assertEquals("ann@example.com", activity.findViewById<EditText>(R.id.email_et).text.toString())
        // The request makes the server store a code for this email.
        assertTrue(server.codes.containsKey("ann@example.com"))
    }

    @Test
    fun requestPasswordChangeForAnUnknownEmailShowsTheServersError() {
        requestPasswordChange("nobody@example.com")
        // The server's own text shows on the field as it is.
        waitUntil { error(R.id.email_et_layout) == "User not found" }
        assertTrue(at(R.id.requestPasswordChangeFrag))
    }

    @Test
    fun confirmPasswordChangeSetsTheNewPasswordAndReturnsToLogin() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        openPasswordRequest("ann@example.com")
        // The code the server stored for this email is the valid one.
        type("Enter your verification code", server.codes["ann@example.com"]!!)
        type("Enter your password", "password2")
        type("Confirm your password", "password2")
        click(R.id.action_button)
        waitAt(R.id.loginFrag)
        // The user object is shared with the server, so its password shows the change.
        assertEquals("password2", user.password)
    }

    @Test
    fun confirmPasswordChangeRefusesAWrongCode() {
        val (user, _) = server.addUser("ann@example.com", "password1", "Ann")
        openPasswordRequest("ann@example.com")
        type("Enter your verification code", "000000")
        type("Enter your password", "password2")
        type("Confirm your password", "password2")
        click(R.id.action_button)
        waitUntil { error(R.id.verification_code_et_layout) == app.getString(R.string.verification_error) }
        // A wrong code leaves the old password in place.
        assertEquals("password1", user.password)
    }
}
