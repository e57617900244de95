/*
 * Request body for creating a stream event; no field has SerializedName, so Gson uses the property
 * names as JSON keys.
 */
package com.evritro.app.feature_broadcast.data.remote.model

import androidx.annotation.Keep

/**
 * Only streamType, myRole, title and category must be passed; the other fields default to null, an
 * empty list or 0L.
 */
@Keep
class CreateStreamEventRequestBody(
    val streamType: String,
    val myRole: String,
    val title: String,
    val category: List<String>,
    val models: List<String>? = null,
    val duration: Int? = null,
    val description: String? = null,
    val location: String? = null,
    val hashTags: List<String> = emptyList(),
    val willStartAt: Long = 0L,
    val wallpaperUrl: String? = null,
    val ticketPrice: Float? = null,
    val leadPhotographerId: String? = null
)
