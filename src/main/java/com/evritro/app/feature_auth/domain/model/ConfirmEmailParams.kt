/*
 * Email and code passed to email confirmation in the domain layer.
 */
package com.evritro.app.feature_auth.domain.model

data class ConfirmEmailParams(
    val email: String,
    val code: String,
)
