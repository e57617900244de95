/*
 * Passes a stream-shot event with its stream and frame ids straight to the tracking API, returning
 * that call's result unchanged.
 */
package com.evritro.app.feature_broadcast.data.repo

import api.stream.StreamShotTrackingApi
import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent

class StreamShotTracker(
    private val api: StreamShotTrackingApi
) {

    suspend fun trackEvent(
        streamId: String,
        frameId: String,
        event: StreamShotEvent
    ) =
        api.trackStreamShot(
            streamId,
            frameId,
            event
        )
}
