package com.evritro.app.feature_auth.data.remote.model.login

import annotations.FieldAlias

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
