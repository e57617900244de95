/*
 * Maps the top-level JSON error body with Gson: the request path, the timestamp and a nested
 * details object, each null when its key is missing.
 */
package com.evritro.app.feature_payments.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ExceptionResponse(
    @SerializedName("path") val path: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("details") val details: CompositeExceptionDetails? = null
)
