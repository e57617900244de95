package com.evritro.app.feature_auth.data.remote.model.registration

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Has the same fields as LoginResponse, and isAmbassador is nullable while the rest are required.
 */
@Keep
data class RegistrationResponse(
    @FieldAlias("userId")
    val userId: String,
    @FieldAlias("isEmailVerified")
    val isEmailVerified: Boolean,
    @FieldAlias("token")
    val token: String,
    val isAmbassador: Boolean?
)
