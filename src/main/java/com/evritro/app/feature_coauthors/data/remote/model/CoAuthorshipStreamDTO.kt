package com.evritro.app.feature_coauthors.data.remote.model

import androidx.annotation.Keep

/**
 * Data Transfer Object (DTO) for Co-Authored Streams.
 *
 * @property streamId Unique identifier for the stream.
 * @property streamTitle The title of the stream.
 * @property streamCoverPhoto The cover photo of the stream.
 * @property photoCount Number of photos in the stream.
 * @property streamDate The date string of the stream.
 */
@Keep
data class CoAuthorshipStreamDTO(
    val streamId: String,
    val streamTitle: String,
    val streamCoverPhoto: String,
    val photoCount: Int,
    val streamDate: String
)
