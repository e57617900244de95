package com.evritro.app.feature_stream_events.domain

/**
 * Which list of scheduled events to load: the ones of people I follow, the ones I paid for, the
 * ones I host, or a given user's.
 */
enum class ScheduledEventType {
    MY,
    PAID,
    HOSTING,
    PARTNER
}
