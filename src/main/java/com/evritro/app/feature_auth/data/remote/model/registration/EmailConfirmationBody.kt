/*
 * Request body pairing an email with its confirmation code, kept by @Keep.
 */
package com.evritro.app.feature_auth.data.remote.model.registration

import androidx.annotation.Keep

@Keep
data class EmailConfirmationBody(
    val email: String,
    val code: String,
)
