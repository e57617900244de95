/*
 * Carries the email, verification code and new password that confirm a password reset.
 */
package com.evritro.app.feature_auth.data.remote.model.pass_reset

import androidx.annotation.Keep

@Keep
data class ConfirmPasswordChangeBody(
    val email: String,
    val verificationCode: String,
    val newPassword: String
)
