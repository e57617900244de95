package com.evritro.app.feature_auth.data.remote.model.registration

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Has the same shape as LoginResponse, and only isAmbassador may be null.
 */
@Keep
data class EmailConfirmationResponse(
    @FieldAlias("userId")
    val userId: String,
    @FieldAlias("isEmailVerified")
    val isEmailVerified: Boolean,
    @FieldAlias("token")
    val token: String,
    val isAmbassador: Boolean?
)
