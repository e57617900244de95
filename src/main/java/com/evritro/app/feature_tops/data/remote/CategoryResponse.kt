/*
 * Holds one top category's name and its photo total, kept as a string.
 */
package com.evritro.app.feature_tops.data.remote

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
    val totalPhotos: String,
    val category: String
)
