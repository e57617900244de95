/*
 * Carries a presigned URL, a feed id and one photo's key paths.
 */
package com.evritro.app.feature_upload.domain.model

import androidx.annotation.Keep

@Keep
data class FeedPhotoUploadInfoResponse(
    val presignedUrl: String,
    val feedId: String,
    val keyPaths: PhotoKeyPath,
)
