/*
 * Lets this package name the scheduled event update's ErrorState directly.
 */
package app.events.ui

typealias ErrorState = com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamEvent.ErrorState
