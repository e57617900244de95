/*
 * Registration input; only firstName, email, password, confirmPassword and country must be given,
 * and every other field defaults to null.
 */
package com.evritro.app.feature_auth.domain.model

data class RegisterParams(
    val firstName: String,
    val lastName: String? = null,
    val userName: String? = null,
    val dateOfBirth: String? = null,
    val email: String,
    val phone: String? = null,
    val password: String,
    val confirmPassword: String,
    val country: String,
    val address: String? = null,
)
