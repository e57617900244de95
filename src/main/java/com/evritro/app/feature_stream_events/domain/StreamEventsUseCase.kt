package com.evritro.app.feature_stream_events.domain

import app.streamevent.model.StreamEventData

/**
 * Checks an event's data before it is created or updated. Billing details are checked by the
 * screens that know them, so they count as unknown here.
 */
class StreamEventsUseCase(private val validateStreamInfo: ValidateStreamInfo) {
    fun updateStream(data: StreamEventData, isEditing: Boolean): Result<StreamEventData> =
        validateStreamInfo.validate(streamEvent = data, hasBillingInfo = null)

    fun validate(draft: StreamEventData, hasBillingDetails: Boolean?): Result<StreamEventData> =
        validateStreamInfo.validate(streamEvent = draft, hasBillingInfo = hasBillingDetails)
}
