package com.evritro.app.feature_profile.data

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Each field, including the nested details, defaults to null when absent from the payload.
 */
@Keep
data class ExceptionResponse(
    @field:FieldAlias("path")
    val path: String? = null,
    @field:FieldAlias("timestamp")
    val timestamp: String? = null,
    @field:FieldAlias("details")
    val details: CompositeExceptionDetails? = null,
)
