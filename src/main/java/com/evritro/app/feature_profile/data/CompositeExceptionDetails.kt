/*
 * Gson maps a JSON error body onto these fields by their serialized names; any key missing from
 * the JSON stays null.
 */
package com.evritro.app.feature_profile.data

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class CompositeExceptionDetails(
    @field:SerializedName("statusCode")
    val statusCode: Int? = null,
    @field:SerializedName("message")
    val message: List<String>? = null,
    @field:SerializedName("error")
    val error: String? = null,
)
