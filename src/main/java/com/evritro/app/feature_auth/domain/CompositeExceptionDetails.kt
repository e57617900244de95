package com.evritro.app.feature_auth.domain

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Only the first entry of message is read when mapping errors.
 */
@Keep
data class CompositeExceptionDetails(
    @FieldAlias(value = "statusCode") val statusCode: Int? = null,
    @FieldAlias(value = "message") val message: List<String>? = null,
    @FieldAlias(value = "error") val error: String? = null,
)
