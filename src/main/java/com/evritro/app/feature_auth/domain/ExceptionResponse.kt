/*
 * Top-level shape of a server error body; toAuthException reads only details, and the explicit
 * serialized names plus @Keep keep field mapping intact after shrinking.
 */
package com.evritro.app.feature_auth.domain

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ExceptionResponse(
    @SerializedName(value = "path") val path: String? = null,
    @SerializedName(value = "timestamp") val timestamp: String? = null,
    @SerializedName(value = "details") val details: CompositeExceptionDetails? = null,
)
