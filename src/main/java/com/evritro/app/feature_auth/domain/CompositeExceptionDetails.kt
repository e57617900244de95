/*
 * Mirrors the details object of a server error body as Gson reads it; every field defaults to
 * null, so absent keys simply stay null.
 */
package com.evritro.app.feature_auth.domain

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CompositeExceptionDetails(
    @SerializedName(value = "statusCode") val statusCode: Int? = null,
    @SerializedName(value = "message") val message: List<String>? = null,
    @SerializedName(value = "error") val error: String? = null,
)
