/*
 * Holds the password-reset reply: user id, email-verified flag and token.
 */
package com.evritro.app.feature_auth.data.remote.model.pass_reset

import androidx.annotation.Keep

@Keep
data class PasswordChangeResponse(
    val userId: String,
    val isEmailVerified: Boolean,
    val token: String,
)
