/*
 * Login request body; @Keep keeps its field names through code shrinking.
 */
package com.evritro.app.feature_auth.data.remote.model.login

import androidx.annotation.Keep

@Keep
data class LoginBody(
    val platform: LoginPlatform,
    val email: String,
    val password: String,
)
