package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep

/**
 * Kept through shrinking; unlike LikeOnFeedCommentDto, feedId here is non-nullable.
 */
@Keep
data class FeedCommentDto(
	val feedId: String,
	val commentId: String,
	val previewFeedUrl: String
)
