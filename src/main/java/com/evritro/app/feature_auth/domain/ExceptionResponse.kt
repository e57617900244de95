package com.evritro.app.feature_auth.domain

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Error body of a failed HTTP call. Every field is optional, so partial bodies still map.
 */
@Keep
data class ExceptionResponse(
    @FieldAlias(value = "path") val path: String? = null,
    @FieldAlias(value = "timestamp") val timestamp: String? = null,
    @FieldAlias(value = "details") val details: CompositeExceptionDetails? = null,
)
