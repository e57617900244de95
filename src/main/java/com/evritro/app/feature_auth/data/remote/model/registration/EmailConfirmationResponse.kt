/*
 * Holds the email-confirmation reply, which has the same four fields as the login reply.
 */
package com.evritro.app.feature_auth.data.remote.model.registration

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The nullable isAmbassador stays null when the reply omits it; the other fields take their
 * SerializedName keys.
 */
@Keep
data class EmailConfirmationResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean,
    @SerializedName("token")
    val token: String,
    val isAmbassador: Boolean?
)
