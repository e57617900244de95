/*
 * One page of stream photos with a total count; SerializedName fixes the JSON keys, so renaming
 * the properties does not break parsing.
 */
package com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class StreamPhotosResponse(
    @field:SerializedName("totalCount") var totalCount: Int,
    @field:SerializedName("photos") var photos: List<PhotoResponse>
)
