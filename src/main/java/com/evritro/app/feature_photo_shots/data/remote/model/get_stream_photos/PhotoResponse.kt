/*
 * One stream photo's id, original and preview URLs and frame id.
 */
package com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos

import androidx.annotation.Keep

@Keep
data class PhotoResponse(
    val id: String,
    val originalPhotoUrl: String,
    val previewPhotoUrl: String,
    val frameId: String
)
