package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

/**
 * The tabs of the scheduled events container, in page order: the pages of ScheduledEventType MY,
 * PAID and HOSTING.
 */
enum class ScheduledEventTabPos {
    UPCOMING,
    REGISTERED,
    HOSTING
}
