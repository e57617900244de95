package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep

/**
 * feedId alone is nullable here, so readers must handle a missing feed.
 */
@Keep
data class LikeOnFeedCommentDto(
	val feedId: String?,
	val commentId: String,
	val previewFeedUrl: String
)
