package com.evritro.app.feature_profile.data

import com.google.gson.annotations.SerializedName as FieldAlias

import androidx.annotation.Keep

/**
 * Every field is nullable with a null default, so a body missing any key still yields an instance.
 */
@Keep
data class CompositeExceptionDetails(
    @field:FieldAlias("statusCode")
    val statusCode: Int? = null,
    @field:FieldAlias("message")
    val message: List<String>? = null,
    @field:FieldAlias("error")
    val error: String? = null,
)
