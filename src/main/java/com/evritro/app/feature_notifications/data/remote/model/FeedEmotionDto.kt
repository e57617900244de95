package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep
import com.evritro.app.common.models.data.Emotion

/**
 * Kept through shrinking; emotionType is non-nullable, unlike AwardDto's awardType.
 */
@Keep
data class FeedEmotionDto(
	val feedId: String,
	val emotionType: Emotion,
	val previewFeedUrl: String
)
