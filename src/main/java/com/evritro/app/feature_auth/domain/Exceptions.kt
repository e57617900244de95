/*
 * Turns any failure from the auth flow into an AuthException with a localized message. The body of
 * an HTTP error is parsed into ExceptionResponse. Its first validation message is matched without
 * regard to case against known server texts to pick the subclass and string resource. Unknown
 * texts pass through unchanged. HTTP errors without a readable message, and all other failures,
 * become Common with a generic string plus a suffix that tells the two cases apart.
 */
package com.evritro.app.feature_auth.domain

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.evritro.app.R

import org.json.JSONException

import resources.ResourceProvider

import retrofit2.HttpException

/**
 * Returning an AuthException unchanged keeps a specific message from being replaced by the generic
 * one when a failure is mapped more than once.
 */
fun Throwable.toAuthException(resourceProvider: ResourceProvider): AuthException {
    // A client-side check's failure already is one.
    if (this is AuthException) return this
    val authException = if (this is HttpException) {
        // string() reads the error body, so it is called only here; a missing response or body
        // leaves errorBody null and leads to the " 1" branch.
        val errorBody = response()?.errorBody()?.string()
        val exceptionResponse =
            errorBody?.let {
                // A body that is not valid JSON for ExceptionResponse makes Gson throw; these
                // exception types are treated like an absent body.
                try {
                    gson.fromJson(
                        errorBody, ExceptionResponse::class.java
                    )
                } catch (e: JsonParseException) {
                    null
                } catch (e: JSONException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                }
            }
        // Only the first entry is used; missing details or an empty list gives null. Example:
        // {"details":{"message":["Email must be an email"]}} yields Email with invalid_email.
        val exceptionResponseMsg =
            exceptionResponse?.details?.message?.getOrNull(0)
        if (exceptionResponseMsg != null) {
            // Lowercasing makes matching ignore case only; any other wording difference reaches
            // the else branch, which shows the raw server text to the user.
            when (exceptionResponseMsg.lowercase()) {
                "username should not be empty" -> AuthException.Login(
                    resourceProvider.getString(R.string.enter_your_login)
                )
                "email should not be empty" -> AuthException.Email(
                    resourceProvider.getString(R.string.enter_your_email)
                )
                "verificationcode should not be empty" -> AuthException.VerificationCode(
                    resourceProvider.getString(R.string.enter_your_verification_code),
                )
                "password should not be empty",
                "newpassword should not be empty" -> AuthException.Password(
                    resourceProvider.getString(R.string.enter_your_password)
                )
                "email must be an email" -> AuthException.Email(
                    resourceProvider.getString(R.string.invalid_email)
                )
                "password must be longer than or equal to 8 characters",
                "newpassword must be longer than or equal to 8 characters" -> AuthException.Password(
                    resourceProvider.getString(R.string.invalid_password)
                )
                "name should not be empty" -> AuthException.Name(
                    resourceProvider.getString(R.string.enter_your_name)
                )
                "address should not be empty" -> AuthException.Address(
                    resourceProvider.getString(R.string.enter_your_address)
                )
                "country should not be empty" -> AuthException.Country(
                    resourceProvider.getString(R.string.enter_your_country)
                )
                "user by given email or user name already exists" -> AuthException.UserNameAndEmail(
                    resourceProvider.getString(R.string.email_or_login_used_error)
                )
                "user not found or incorrect verification code" -> AuthException.Verification(
                    resourceProvider.getString(R.string.verification_error)
                )
                "credentials not found or incorrect" -> AuthException.Common(
                    resourceProvider.getString(R.string.wrong_password)
                )
                else -> AuthException.Common(exceptionResponseMsg)
            }
        } else {
            // " 1": HTTP error without a readable server message
            AuthException.Common("${resourceProvider.getString(R.string.something_went_wrong)} 1")
        }
    } else {
        // " 0": failure that is not an HTTP error
        AuthException.Common("${resourceProvider.getString(R.string.something_went_wrong)} 0")
    }

    return authException
}

/**
 * Built on first use and shared by every conversion.
 */
private val gson by lazy { Gson() }
