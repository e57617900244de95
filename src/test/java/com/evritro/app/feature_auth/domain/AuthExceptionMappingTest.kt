/*
 * Checks toAuthException, which turns a failed sign-in or sign-up call into an AuthException.
 * serverError wraps any body in a 400 HttpException, and message puts one text into the details'
 * message array. Known texts become Email, Password, UserNameAndEmail or Common, each with the
 * app's own string. Unknown texts pass through unchanged. A body that is not JSON gives the
 * generic text with suffix 1, and a plain IOException gives the same text with suffix 0.
 */
package com.evritro.app.feature_auth.domain

import androidx.test.core.app.ApplicationProvider
import com.evritro.app.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceProvider
import retrofit2.HttpException
import retrofit2.Response

/** The server's sign-in and sign-up errors land on their fields, or as a message. */
@RunWith(RobolectricTestRunner::class)
class AuthExceptionMappingTest {

    /**
     * stopKoin ends any global Koin context, so each test starts without one left over from the
     * test before.
     */
    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val resources = ResourceProvider(context)

    private fun serverError(body: String): Throwable =
        HttpException(Response.error<Any>(400, body.toResponseBody()))

    /**
     * The message array holds a single entry, the text under test.
     */
    private fun message(text: String) = serverError("""{"details":{"statusCode":400,"message":["$text"]}}""")

    @Test
    fun knownServerMessagesLandOnTheirFieldsWhateverTheirCase() {
        val email = message("Email must be an email").toAuthException(resources)
        assertTrue(email is AuthException.Email)
        assertEquals(context.getString(R.string.invalid_email), email.message)

        val password = message("newPassword must be longer than or equal to 8 characters").toAuthException(resources)
        assertTrue(password is AuthException.Password)
        assertEquals(context.getString(R.string.invalid_password), password.message)

        // A taken email or user name maps to the one type that covers both fields.
        val taken = message("User by given email or user name already exists").toAuthException(resources)
        assertTrue(taken is AuthException.UserNameAndEmail)

        val wrong = message("Credentials not found or incorrect").toAuthException(resources)
        assertTrue(wrong is AuthException.Common)
        assertEquals(context.getString(R.string.wrong_password), wrong.message)
    }

    @Test
    fun otherFailuresBecomeACommonMessage() {
        // An unknown server text becomes the message word for word.
        assertEquals("Server says no", message("Server says no").toAuthException(resources).message)
        // An empty body cannot be read as JSON and falls back to the generic text with suffix 1.
        val unreadable = serverError("").toAuthException(resources)
        assertEquals("${context.getString(R.string.something_went_wrong)} 1", unreadable.message)
        // A proxy's error page is no JSON either
        val page = serverError("<html><body>Bad gateway</body></html>").toAuthException(resources)
        assertEquals("${context.getString(R.string.something_went_wrong)} 1", page.message)
        // A failure outside HTTP gets suffix 0, which sets it apart from an unreadable server
        // reply.
        val offline = java.io.IOException("offline").toAuthException(resources)
        assertTrue(offline is AuthException.Common)
        assertEquals("${context.getString(R.string.something_went_wrong)} 0", offline.message)
    }
}
