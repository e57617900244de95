package com.evritro.app.feature_notifications.data.remote.model

import androidx.annotation.Keep
import com.evritro.app.common.models.data.Award

@Keep
data class AwardDto(
	val feedId: String,
	val previewFeedUrl: String,
	val awardType: Award?
)
