/*
 * Holds the login reply: user id, email-verified flag, session token and an optional ambassador
 * flag.
 */
package com.evritro.app.feature_auth.data.remote.model.login

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields, and isAmbassador, with no SerializedName, uses
 * its own name as its key.
 */
@Keep
data class LoginResponse(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean,
    @SerializedName("token")
    val token: String,
    val isAmbassador: Boolean?
)
