/*
 * Sign payload in which the stream and model ids are required, while the document, photographer
 * and signing time may be null.
 */
package com.evritro.app.feature_model_release.data.model

import androidx.annotation.Keep

@Keep
data class ModelReleaseSignDto(
    val documentId: String?,
    val streamId: String,
    val modelId: String,
    val photographerId: String?,
    val signedAt: String?,
)
