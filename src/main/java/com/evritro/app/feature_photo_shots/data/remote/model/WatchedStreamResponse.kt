/*
 * Holds one watched stream from the remote API, with its promoters and photos; the repository maps
 * each one into a PhotoSession.
 */
package com.evritro.app.feature_photo_shots.data.remote.model

import androidx.annotation.Keep
import com.evritro.app.common.models.data.StreamPromoterDto
import com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos.PhotoResponse

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class WatchedStreamResponse(
    val id: String,
    val category: List<String>,
    val hashTags: List<String>,
    val title: String,
    val location: String,
    val startAt: String,
    val streamWallpaperUrl: String?,
    val streamPromoters: List<StreamPromoterDto>,
    val photos: List<PhotoResponse>,
)
