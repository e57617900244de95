package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep

@Keep
data class CoAuthorshipConfirmationDto(
	val feedId: String,
	val previewFeedUrl: String
)
