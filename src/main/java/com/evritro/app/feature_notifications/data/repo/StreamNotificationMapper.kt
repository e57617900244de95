package com.evritro.app.feature_notifications.data.repo

import app.notifications.StreamEvent2
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_notifications.data.remote.model.StreamNotificationDto

/**
 * A missing payload gives an empty event id; an unknown stream type is taken as public.
 */
internal fun StreamNotificationDto?.toStreamEvent(): StreamEvent2 = StreamEvent2(
    eventId = this?.streamId.orEmpty(),
    title = this?.title,
    willStartAt = this?.willStartAt,
    streamEventType = StreamEventType.entries.firstOrNull { it.name == this?.streamType } ?: StreamEventType.PUBLIC,
)
