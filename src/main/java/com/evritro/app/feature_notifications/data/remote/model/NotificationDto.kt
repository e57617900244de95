package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep
import com.evritro.app.common.models.data.UserDto

/**
 * Payload fields default to null; id, type and seen have no default and must be supplied.
 */
@Keep
data class NotificationDto(
	val id: String,
	val from: UserDto? = null,

	val type: NotificationType?,
	val seen: Boolean,
	val inboxAt: Long? = null,
	val stream: StreamNotificationDto? = null,
	val coAuthorshipConfirmationCount: Int? = null,
	val coAuthorshipConfirmation: CoAuthorshipConfirmationDto? = null,
	val award: AwardDto? = null,
	val feedEmotion: FeedEmotionDto? = null,
	val feedComment: FeedCommentDto? = null,
	val likeOnFeedComment: LikeOnFeedCommentDto? = null
)
