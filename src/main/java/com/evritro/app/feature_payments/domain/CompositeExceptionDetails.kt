package com.evritro.app.feature_payments.domain

import com.google.gson.annotations.SerializedName as FieldAlias
import androidx.annotation.Keep

/**
 * Every field defaults to null, so any key missing from the error body stays null.
 */
@Keep
data class CompositeExceptionDetails(
    @FieldAlias("statusCode") val statusCode: Int? = null,
    @FieldAlias("message") val message: List<String>? = null,
    @FieldAlias("error") val error: String? = null
)
