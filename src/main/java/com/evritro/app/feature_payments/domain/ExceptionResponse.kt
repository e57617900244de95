package com.evritro.app.feature_payments.domain

import com.google.gson.annotations.SerializedName as FieldAlias
import androidx.annotation.Keep

/**
 * Fields default to null; details holds the nested status code, messages and error.
 */
@Keep
data class ExceptionResponse(
    @FieldAlias("path") val path: String? = null,
    @FieldAlias("timestamp") val timestamp: String? = null,
    @FieldAlias("details") val details: CompositeExceptionDetails? = null
)
