package com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos

import H5.b_2
import androidx.annotation.Keep

/**
 * One page of a stream's photos, requested by page and limit.
 */
@Keep
data class StreamPhotosResponse(
    @field:b_2("totalCount") var totalCount: Int,
    @field:b_2("photos") var photos: List<PhotoResponse>
)
