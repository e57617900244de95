/*
 * Holds the registration reply: user id, email-verified flag, token and optional ambassador flag.
 */
package com.evritro.app.feature_auth.data.remote.model.registration

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep preserves the field names that reflective parsing matches, and isAmbassador is matched by
 * its property name.
 */
@Keep
data class RegistrationResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean,
    @SerializedName("token")
    val token: String,
    val isAmbassador: Boolean?
)
