/*
 * Wraps an error response with the request path, a timestamp as text and a nested details object,
 * every field nullable.
 */
package com.evritro.app.feature_profile.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ExceptionResponse(
    @field:SerializedName("path")
    val path: String? = null,
    @field:SerializedName("timestamp")
    val timestamp: String? = null,
    @field:SerializedName("details")
    val details: CompositeExceptionDetails? = null,
)
