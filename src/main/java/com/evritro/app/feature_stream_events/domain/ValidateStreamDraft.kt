package com.evritro.app.feature_stream_events.domain

import app.streamevent.model.StreamEventData

/**
 * Validates a draft before it is saved; see [ValidateStreamInfo.validate].
 */
fun ValidateStreamInfo.validate(draft: StreamEventData, hasBillingDetails: Boolean?): Result<StreamEventData> =
    validate(streamEvent = draft, hasBillingInfo = hasBillingDetails)
