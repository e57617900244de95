/*
 * Carries only the email that begins a password reset.
 */
package com.evritro.app.feature_auth.data.remote.model.pass_reset

import androidx.annotation.Keep

@Keep
data class PasswordChangeRequestBody(
    val email: String
)
