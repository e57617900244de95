/*
 * Email, new password and code for confirming a password change.
 */
package com.evritro.app.feature_auth.domain.model

data class ConfirmPasswordChangeParams(
    val email: String,
    val password: String,
    val code: String,
)
