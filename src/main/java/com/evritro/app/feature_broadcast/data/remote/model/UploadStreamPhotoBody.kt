/*
 * Request body that links a photo's original and preview URLs to a user, a stream and a frame.
 */
package com.evritro.app.feature_broadcast.data.remote.model

import androidx.annotation.Keep

@Keep
data class UploadStreamPhotoBody(
    val userId: String,
    val streamId: String,
    val originalPhotoUrl: String,
    val previewPhotoUrl: String,
    val frameId: String
)
