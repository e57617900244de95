package com.evritro.app.feature_photo_shots.data.remote.model

import androidx.annotation.Keep
import com.evritro.app.common.models.domain.PostPhotoAspectRatio

/**
 * A new feed post made of a photo already uploaded to the presigned URL of feedId; streamId is the
 * stream the photo was taken in, when it came from a stream's gallery.
 */
@Keep
data class PublishFeedBody(
    val feedId: String,
    val notSafeContent: Boolean,
    val description: String,
    val photoSource: PhotoSource,
    val streamId: String?,
    val originalUrl: String,
    val previewUrl: String,
    val location: String,
    val hashTags: List<String>,
    val categories: List<String>,
    val photoSize: String,
) {
    @Keep
    enum class PhotoSource {
        LIVE_STAGE_GALLERY,
        PHONE_GALLERY,
    }
}

/** The server's name of a ratio, the one PostDto.photoSize carries back. */
val PostPhotoAspectRatio.photoSize: String
    get() = when (this) {
        PostPhotoAspectRatio.RATIO_1_1 -> "ONE_TO_ONE"
        PostPhotoAspectRatio.RATIO_3_5 -> "THREE_TO_FIVE"
        PostPhotoAspectRatio.RATIO_3_2 -> "THREE_TO_TWO"
        PostPhotoAspectRatio.RATIO_4_5 -> "FOUR_TO_FIVE"
        PostPhotoAspectRatio.RATIO_16_9 -> "SIXTEEN_TO_NINE"
        PostPhotoAspectRatio.RATIO_9_16 -> "NINE_TO_SIXTEEN"
    }
