package com.evritro.app.common.models.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both URLs default to null, so either may be absent from a response.
 */
@Keep
data class PhotoUploadResponse(
    @field:FieldAlias("originalPhotoUrl")
    var originalPhotoUrl: String? = null,
    @field:FieldAlias("previewImageUrl")
    var previewImageUrl: String? = null,
)
