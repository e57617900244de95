/*
 * Carries a presigned URL and photo key paths, with no feed id.
 */
package com.evritro.app.feature_upload.domain.model

import androidx.annotation.Keep

@Keep
data class ImageUploadInfoResponse(
    val presignedUrl: String,
    val keyPaths: PhotoKeyPath,
)
