package com.evritro.app.feature_auth.data.remote.model.login

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    @FieldAlias("userId")
    val userId: String,
    @FieldAlias("isEmailVerified")
    val isEmailVerified: Boolean,
    @FieldAlias("token")
    val token: String,
    val isAmbassador: Boolean?
)
