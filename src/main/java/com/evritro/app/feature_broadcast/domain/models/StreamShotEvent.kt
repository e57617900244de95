package com.evritro.app.feature_broadcast.domain.models

/**
 * Steps of a stream shot's way from a viewer's request to the server, sent by name to the tracking
 * endpoint.
 */
enum class StreamShotEvent {
    FRAME_REQUESTED_ON_DEVICE,
    FRAME_RECEIVED_ON_DEVICE,
    FRAME_NOT_FOUND_ON_DEVICE,
    FRAME_SENT_TO_SERVER
}
