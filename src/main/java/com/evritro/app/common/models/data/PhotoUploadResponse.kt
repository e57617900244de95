/*
 * Carries the original and preview photo URLs from an upload; either may stay null.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhotoUploadResponse(
    @field:SerializedName("originalPhotoUrl")
    var originalPhotoUrl: String? = null,
    @field:SerializedName("previewImageUrl")
    var previewImageUrl: String? = null,
)
