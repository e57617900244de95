/*
 * Immutable bundle of the user-entered fields, photo source and aspect ratio needed to publish one
 * photo post.
 */
package app.feed.publish

import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.data.remote.model.PublishFeedBody

/**
 * hashTags is the only field with a default, an empty string, and streamId may be null.
 */
data class PhotoPublishInfo(
    val description: String,
    val notSafeContent: Boolean,
    val location: String,
    val categories: List<String>,
    val hashTags: String = "",
    val streamId: String?,
    val photoSource: PublishFeedBody.PhotoSource,
    val photoAspectRatio: PostPhotoAspectRatio,
)
