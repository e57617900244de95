/*
 * Maps the nested error object of a JSON error body with Gson, where message is a list of strings
 * and absent keys stay null.
 */
package com.evritro.app.feature_payments.domain

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CompositeExceptionDetails(
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("message") val message: List<String>? = null,
    @SerializedName("error") val error: String? = null
)
