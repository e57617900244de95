/*
 * Email and password passed to login in the domain layer.
 */
package com.evritro.app.feature_auth.domain.model

data class LoginParams(
    val email: String,
    val password: String,
)
