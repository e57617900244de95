/*
 * Registration request body. lastName and phone may be null, and userName, dateOfBirth and address
 * default to null when left out.
 */
package com.evritro.app.feature_auth.data.remote.model.registration

import androidx.annotation.Keep

@Keep
data class RegistrationBody(
    val firstName: String,
    val lastName: String?,
    val email: String,
    val phone: String?,
    val password: String,
    val confirmPassword: String,
    val country: String,
    val userName: String? = null,
    val dateOfBirth: String? = null,
    val address: String? = null,
)
